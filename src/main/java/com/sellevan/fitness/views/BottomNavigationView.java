/*
 * Runs a five-tab bottom bar inflated through data binding, where tab indexes 0 to 4 map to the
 * route, hihead, business, rank and me entries. A tap on an entry or a call to setCurrentItem
 * first clears the selected state of all ten icon and label views, then selects the pair for that
 * tab and records its index in currentIndex. Only taps notify the registered NavItemClickListener;
 * setCurrentItem changes the highlight silently. The route tab starts selected.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.sellevan.fitness.R;
import com.sellevan.fitness.databinding.BottomNavigationBinding;
import com.sellevan.fitness.listener.NavItemClickListener;

/*******************************************************************
 * 底部导航视图
******************************************************************/
public class BottomNavigationView extends LinearLayout implements View.OnClickListener{
    private BottomNavigationBinding binding;
    /**
     * Index of the selected tab, 0 to 4, kept in step with the highlighted views and passed to the
     * listener.
     */
    private int currentIndex = 0;
    private NavItemClickListener navItemClickListener;

    public BottomNavigationView(Context context) {
        super(context);
        init(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    void init(Context context, AttributeSet attrs) {
        // Inflates with attachToRoot true, so the layout's views become children of this bar and
        // the binding holds references to them.
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_bottom_navigation, this, true);

        binding.routeLinearLayout.setOnClickListener(this);
        binding.hiheadLinearLayout.setOnClickListener(this);
        binding.businessLinearLayout.setOnClickListener(this);
        binding.rankLinearLayout.setOnClickListener(this);
        binding.meLinearLayout.setOnClickListener(this);
        // Route is highlighted at start without notifying any listener, matching currentIndex 0.
        binding.routeImgView.setSelected(true);
        binding.routeTxtView.setSelected(true);
        currentIndex = 0;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each case clears every highlight before setting one pair, so exactly one tab stays
        // selected.
        switch (id) {
            case R.id.route_linear_layout:{
                clearSelection();
                binding.routeImgView.setSelected(true);
                binding.routeTxtView.setSelected(true);
                currentIndex = 0;
                break;
            }
            case R.id.hihead_linear_layout:{
                clearSelection();
                binding.hiheadImgView.setSelected(true);
                binding.hiheadTxtView.setSelected(true);
                currentIndex = 1;
                break;
            }
            case R.id.business_linear_layout:{
                clearSelection();
                binding.businessImgView.setSelected(true);
                binding.businessTxtView.setSelected(true);
                currentIndex = 2;
                break;
            }
            case R.id.rank_linear_layout:{
                clearSelection();
                binding.rankImgView.setSelected(true);
                binding.rankTxtView.setSelected(true);
                currentIndex = 3;
                break;
            }
            case R.id.me_linear_layout:{
                clearSelection();
                binding.meImgView.setSelected(true);
                binding.meTxtView.setSelected(true);
                currentIndex = 4;
                break;
            }
            default:
                // Clicks from any other view return here, so the listener is not told and the
                // highlight does not change.
                return;
        }

        // Fires on every accepted tap, including a tap on the tab that is already selected; with
        // no listener set, only the highlight changes.
        if (navItemClickListener != null) {
            navItemClickListener.onNavItemClicked(currentIndex);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnNavItemClicked(NavItemClickListener listener) {
        navItemClickListener = listener;
    }

    public void setCurrentItem(int index) {
        // Out-of-range indexes are ignored: setCurrentItem(5) or setCurrentItem(-1) leaves the
        // current tab highlighted, while setCurrentItem(3) selects rank and sets currentIndex to 3
        // without calling the listener.
        if (index < 0 || index >= 5){
            return;
        }
        clearSelection();
        switch (index) {
            case 0:{
                clearSelection();
                binding.routeImgView.setSelected(true);
                binding.routeTxtView.setSelected(true);
                currentIndex = 0;
                break;
            }
            case 1:{
                clearSelection();
                binding.hiheadImgView.setSelected(true);
                binding.hiheadTxtView.setSelected(true);
                currentIndex = 1;
                break;
            }
            case 2:{
                clearSelection();
                binding.businessImgView.setSelected(true);
                binding.businessTxtView.setSelected(true);
                currentIndex = 2;
                break;
            }
            case 3:{
                clearSelection();
                binding.rankImgView.setSelected(true);
                binding.rankTxtView.setSelected(true);
                currentIndex = 3;
                break;
            }
            case 4:{
                clearSelection();
                binding.meImgView.setSelected(true);
                binding.meTxtView.setSelected(true);
                currentIndex = 4;
                break;
            }
        }
    }

    /**
     * Deselects all five icon and label pairs and leaves currentIndex unchanged, so a direct call
     * from outside shows no tab while currentIndex still names the old one.
     */
    public void clearSelection() {
        binding.businessImgView.setSelected(false);
        binding.businessTxtView.setSelected(false);

        binding.routeImgView.setSelected(false);
        binding.routeTxtView.setSelected(false);

        binding.hiheadImgView.setSelected(false);
        binding.hiheadTxtView.setSelected(false);

        binding.rankImgView.setSelected(false);
        binding.rankTxtView.setSelected(false);

        binding.meImgView.setSelected(false);
        binding.meTxtView.setSelected(false);
    }
}
