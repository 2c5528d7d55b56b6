/*
 * Runs loadCities on the given fragment; cacheCities posts it to the UI thread after the JSON is
 * written to the cache.
 */
package com.meltedex.seller.ui.activity.sectionactivity;

final class RefreshCitiesRunnable implements Runnable {
  private final BaseCityFragment fragment;

  private RefreshCitiesRunnable(BaseCityFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(BaseCityFragment fragment) {
    return new RefreshCitiesRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.loadCities();
  }
}
