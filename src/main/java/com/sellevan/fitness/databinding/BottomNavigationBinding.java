/*
 * Binds fifteen views for five entries from the given root in its constructor. For each of route,
 * hihead, business, rank and me there is a container view, an ImageView and a TextView. Every id
 * follows the same pattern, the entry name followed by linear_layout, img_view or txt_view, so
 * adding an entry means three more fields and three lookups of the same shape.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class BottomNavigationBinding extends DcBinding {
    public final View routeLinearLayout;
    public final View hiheadLinearLayout;
    public final View businessLinearLayout;
    public final View rankLinearLayout;
    public final View meLinearLayout;
    public final ImageView routeImgView;
    public final TextView routeTxtView;
    public final ImageView hiheadImgView;
    public final TextView hiheadTxtView;
    public final ImageView businessImgView;
    public final TextView businessTxtView;
    public final ImageView rankImgView;
    public final TextView rankTxtView;
    public final ImageView meImgView;
    public final TextView meTxtView;

    public BottomNavigationBinding(View root) {
        super(root);
        // The containers are typed as plain View, so any view class under these ids binds; only
        // the image and text lookups below cast to ImageView and TextView.
        routeLinearLayout = root.findViewById(R.id.route_linear_layout);
        hiheadLinearLayout = root.findViewById(R.id.hihead_linear_layout);
        businessLinearLayout = root.findViewById(R.id.business_linear_layout);
        rankLinearLayout = root.findViewById(R.id.rank_linear_layout);
        meLinearLayout = root.findViewById(R.id.me_linear_layout);
        routeImgView = root.findViewById(R.id.route_img_view);
        routeTxtView = root.findViewById(R.id.route_txt_view);
        hiheadImgView = root.findViewById(R.id.hihead_img_view);
        hiheadTxtView = root.findViewById(R.id.hihead_txt_view);
        businessImgView = root.findViewById(R.id.business_img_view);
        businessTxtView = root.findViewById(R.id.business_txt_view);
        rankImgView = root.findViewById(R.id.rank_img_view);
        rankTxtView = root.findViewById(R.id.rank_txt_view);
        meImgView = root.findViewById(R.id.me_img_view);
        meTxtView = root.findViewById(R.id.me_txt_view);
    }
}
