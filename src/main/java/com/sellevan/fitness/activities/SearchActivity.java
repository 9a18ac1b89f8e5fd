/*
 * Search screen that inflates activity_search with no title resource (-1) and implements the
 * adapter view-holder callback. setupViews and onBindItem do nothing.
 */
package com.sellevan.fitness.activities;

import android.os.Bundle;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.base.BaseAdapterContract;
import com.sellevan.fitness.databinding.ActivitySearchBinding;

public class SearchActivity extends BaseActivity implements BaseAdapterContract.ViewHolderCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_search, -1);

        ActivitySearchBinding binding = (ActivitySearchBinding) getBinding();
        setupViews();
    }

    private void setupViews() {

    }

    @Override
    public void onBindItem(BaseViewHolder vh, Object detail, int index) {

    }
}
