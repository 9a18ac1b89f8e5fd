/*
 * Ranking screen with a pager of four RankFragment tabs and two radio groups: one picks the
 * ranking type (personal, group, month total), the other the sort order (best score, value,
 * speed). The starting type comes from the "type" extra, and sort starts at 1. A radio change goes
 * to onCheckedChanged, which updates type or sort and its label and closes the open panel. If the
 * value really changed, updateFilters sends the new (type, sort) pair to every fragment. The type
 * dropdown and the sort filter bar exclude each other: opening one closes the other, and touching
 * the toucher view closes the dropdown.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.TabPagerAdapter;
import com.sellevan.fitness.databinding.ActivityRankBinding;
import com.sellevan.fitness.views.RankFragment;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnTouchListener {
    private ActivityRankBinding binding;

    private int tabMode = TabLayout.MODE_FIXED;
    /**
     * Ranking type code: 1 personal, 2 group, 0 month total, as mapped in onCheckedChanged and
     * updateTypeLabel.
     */
    private int type = 1;
    /**
     * Sort code: 1 best score, 2 value, 3 speed.
     */
    private int sort = 1;

    List<Fragment> fragments = new ArrayList<>();
    private int checkedId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitleText(R.layout.activity_rank, "", true);
        binding = (ActivityRankBinding) getBinding();

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
        }
        // Maps the intent type to the radio button to preselect. Any value other than 1 or 2
        // selects month total.
        switch (type) {
            case 1:
                checkedId = R.id.rb_personal;
                break;
            case 2:
                checkedId = R.id.rb_group;
                break;
            default:
                checkedId = R.id.rb_month_total;
                break;
        }
        binding.rgType.check(checkedId);
        // The listener is attached after the initial check, so preselecting does not run
        // onCheckedChanged.
        binding.rgType.setOnCheckedChangeListener(this);

        binding.toucher.setOnTouchListener(this);

        int checkedFilterId = R.id.rb_rank_best;
        // sort still holds its initial value 1 here, so rb_rank_best is checked. The switch uses
        // the same mapping as updateSortLabel.
        switch (sort) {
            case 2:
                checkedFilterId = R.id.rb_rank_value;
                break;
            case 3:
                checkedFilterId = R.id.rb_rank_speed;
                break;
            default:
                break;
        }
        binding.rgSort.check(checkedFilterId);
        binding.rgSort.setOnCheckedChangeListener(this);

        setupPager();
    }

    /**
     * Dispatches by view id: root finishes the screen, dd_select toggles the type dropdown,
     * fl_filter toggles the sort bar, and tv_clear and toucher close their panels.
     */
    public void onButton(View view) {
        switch (view.getId()) {
            case R.id.root:
                finish();
                break;
            case R.id.dd_select:
                if (binding.llDropdown.getVisibility() == View.GONE) {
                    showDropdown();
                } else {
                    hideDropdown();
                }
                break;
            case R.id.fl_filter:
                // Tapping the filter header while the bar is open closes it.
                if (binding.llFilter.getVisibility() == View.VISIBLE) {
                    resetFilterButtons();
                } else {
                    showFilterBar();
                }
                break;
            case R.id.tv_clear:
                resetFilterButtons();
                break;

            case R.id.toucher:
                hideDropdown();
                break;
        }
    }

    /**
     * Closes the sort filter bar and clears the selected state of its label and arrow.
     */
    private void resetFilterButtons() {
        binding.tvSort.setSelected(false);
        binding.llFilter.setVisibility(View.GONE);
        binding.ivFilterArrow.setSelected(false);
    }

    /**
     * Builds four fragments with codes 1, 3, 4 and 0, in that order. Titles from tab_mine_titles
     * are matched to them by index.
     */
    private void setupPager() {
        String[] titles = getResources().getStringArray(R.array.tab_mine_titles);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        fragments.add(new RankFragment(1));
        fragments.add(new RankFragment(3));
        fragments.add(new RankFragment(4));
        fragments.add(new RankFragment(0));

        adapter.setTitles(titles);
        adapter.setFragments(fragments);

        binding.viewPager.setAdapter(adapter);
        // A limit of 4 with four pages keeps every fragment alive, so each one keeps its state and
        // receives setFilter calls.
        binding.viewPager.setOffscreenPageLimit(4);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabMode(tabMode);
        updateTypeLabel();
        updateSortLabel();
    }

    /**
     * Refreshes both labels and hides the best-score option when type is 0, then pushes (type,
     * sort) to each fragment. The cast holds because setupPager adds only RankFragments.
     */
    private void updateFilters() {
        updateTypeLabel();
        updateSortLabel();
        if(type == 0) {
            binding.rgSort.findViewById(R.id.rb_rank_best).setVisibility(View.GONE);
        } else {
            binding.rgSort.findViewById(R.id.rb_rank_best).setVisibility(View.VISIBLE);
        }
        for (Fragment fragment: fragments) {
            ((RankFragment)fragment).setFilter(type, sort);
        }
    }

    private void updateSortLabel() {
        String sortLabel;
        switch (sort){
            case 2:
                sortLabel = getString(R.string.value_best);
                break;
            case 3:
                sortLabel = getString(R.string.speed_best);
                break;
            default:
                sortLabel = getString(R.string.score_best);
                break;
        }
        binding.tvSort.setText(sortLabel);
    }

    private void updateTypeLabel() {
        String typeLabel;
        switch (type) {
            case 2:
                typeLabel = getString(R.string.rank_type_group);
                break;

            case 0:
                typeLabel = getString(R.string.rank_type_sum);
                break;
            default:
                typeLabel = getString(R.string.rank_type_personal);
                break;
        }
        binding.tvType.setText(typeLabel);
    }

    private void showFilterBar() {
        hideDropdown();
        binding.tvSort.setSelected(true);
        binding.llFilter.setVisibility(View.VISIBLE);
        binding.ivFilterArrow.setSelected(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener, so the switch handles ids from either group. The
        // group's checked id is used rather than the parameter.
        this.checkedId = group.getCheckedRadioButtonId();
        int oldType = type;
        int oldSort = sort;

        // True when the matched id belongs to the type group. The sort cases clear it.
        boolean isTypeOption = true;
        boolean listTypChanged = false;

        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_month_total:
                binding.tvType.setText(R.string.rank_type_sum);
                type = 0;
                // the "best" sort option is hidden for this type, so fall back to "value"
                if(sort == 1) {
                    sort = 2;
                    // setChecked runs onCheckedChanged again for the sort group. sort is already
                    // 2, so that nested call only closes the filter bar. The outer call then sees
                    // the type change from, for example, 1 to 0, and updateFilters sends (0, 2).
                    binding.rbRankValue.setChecked(true);
                    listTypChanged = true;
                }
                break;
            case R.id.rb_group:
                binding.tvType.setText(R.string.rank_type_group);
                type = 2;
                break;
            case R.id.rb_personal:
                binding.tvType.setText(R.string.rank_type_personal);
                type = 1;
                break;
            case R.id.rb_rank_speed:
                binding.tvSort.setText(R.string.speed_best);
                sort = 3;
                isTypeOption = false;
                break;
            case R.id.rb_rank_best:
                binding.tvSort.setText(R.string.score_best);
                sort = 1;
                isTypeOption = false;
                break;
            case R.id.rb_rank_value:
                binding.tvSort.setText(R.string.value_best);
                sort = 2;
                isTypeOption = false;
                break;
            // Ignores any other id, such as -1 when the group has no checked button.
            default:
                return;
        }
        if (isTypeOption) {
            hideDropdown();
            if(listTypChanged) {
                resetFilterButtons();
            }
            // Choosing the type that is already selected only closes the dropdown; fragments are
            // not refiltered.
            if(oldType != type) {
                updateFilters();
            }
        } else {
            resetFilterButtons();
            if(oldSort != sort) {
                updateFilters();
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(binding.llDropdown.getVisibility() != View.GONE) {
            hideDropdown();
        }
        return true;
    }

    void hideDropdown() {
        binding.llDropdown.setVisibility(View.GONE);
        binding.ivDropdownArrow.setSelected(false);
    }

    /**
     * Closes the sort bar first, so only one panel is open at a time.
     */
    void showDropdown() {
        resetFilterButtons();
        binding.llDropdown.setVisibility(View.VISIBLE);
        binding.ivDropdownArrow.setSelected(true);
    }
}
