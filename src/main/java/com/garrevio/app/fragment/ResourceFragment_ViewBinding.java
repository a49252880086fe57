package com.garrevio.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the fragment's views, routes clicks on ivRight and tvSearch to onViewClicked, and undoes
 * all of this in unbind.
 */
public class ResourceFragment_ViewBinding implements Unbinder {
    private ResourceFragment target;

    /**
     * The clicked views are kept so unbind can detach their listeners after the fragment fields
     * are cleared.
     */
    private View view2131296785;
    private View view2131297467;

    @UiThread
    public ResourceFragment_ViewBinding(final ResourceFragment target, View source) {
        this.target = target;

        View view;
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view2131296785 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession. For ivRight
        // it is replaced later in ResourceFragment.onActivityCreated.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view2131297467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.viewPager = null;
        target.ivRight = null;
        target.tvSearch = null;

        view2131296785.setOnClickListener(null);
        view2131296785 = null;
        view2131297467.setOnClickListener(null);
        view2131297467 = null;
    }
}
