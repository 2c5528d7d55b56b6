/*
 * Carries the fetched JSON to cacheCities when run; onSuccess starts it on a new thread, so the
 * cache write happens off the callback's thread.
 */
package com.meltedex.seller.ui.activity.sectionactivity;

final class SaveCityRunnable implements Runnable {
  private final BaseCityFragment fragment;
  private final String json;

  private SaveCityRunnable(BaseCityFragment fragment, String json) {
    this.fragment = fragment;
    this.json = json;
  }

  public static Runnable create(BaseCityFragment fragment, String json) {
    return new SaveCityRunnable(fragment, json);
  }

  @Override
  public void run() {
    fragment.cacheCities(json);
  }
}
