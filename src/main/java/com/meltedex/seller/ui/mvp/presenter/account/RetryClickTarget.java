package com.meltedex.seller.ui.mvp.presenter.account;

import android.view.View;

/**
 * Whatever asks again for its data when the retry button of an error state is clicked
 * (OwnerClickListener forwards the click here).
 */
interface RetryClickTarget {
    void onRetryClick(View view);
}
