/*
 * Binds HomeFragment's view fields to the views of an inflated layout, and sends taps on eighteen
 * of those views to the fragment's single onViewClicked handler. The constructor looks up each
 * view in source by resource id and casts it to the field's type. For each clickable view it also
 * keeps the view in a private field and attaches a debouncing listener that passes the tapped view
 * on. unbind reverses this: it drops the target, nulls every bound fragment field and detaches
 * each stored listener. A binding is built once per inflated view and unbound once; a second
 * unbind throws.
 */
package com.garrevio.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liangddyy.ripple.RippleView;
import com.garrevio.app.R;
import com.garrevio.app.view.TextSwitchView;
import com.garrevio.app.widget.BadgeImageView;
import com.youth.banner.Banner;

/**
 * One instance belongs to one fragment and one view hierarchy, and holds both for as long as it is
 * bound.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here is how a repeated unbind
   * is detected.
   */
  private HomeFragment target;

  /**
   * These eighteen fields keep each view that was given a click listener, so unbind can detach the
   * listener without looking the view up again. Views bound only as fragment fields have no entry
   * here.
   */
  private View view2131296742;

  private View view2131296878;

  private View view2131296879;

  private View view2131296869;

  private View view2131296861;

  private View view2131296885;

  private View view2131296864;

  private View view2131296881;

  private View view2131296352;

  private View view2131296351;

  private View view2131297467;

  private View view2131297439;

  private View view2131297385;

  private View view2131297334;

  private View view2131297475;

  private View view2131297347;

  private View view2131297321;

  private View view2131297448;

  /**
   * Must run on the main thread. Every id looked up below must exist in source: a missing view
   * makes ButterKnife throw an error whose message includes the quoted field or method
   * description. A view of the wrong type fails the cast the same way.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped, cast into the fragment field,
    // stored, and then given its listener, so the field and the listener share the same View
    // instance.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tsvNoticeHint = Utils.findRequiredViewAsType(source, R.id.tsv_notice_hint, "field 'tsvNoticeHint'", TextSwitchView.class);
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onViewClicked'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    view2131296742 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable step
    // posted after the previous click has run. That gate is shared by all such listeners, so a
    // rapid double tap, even across two of these views, reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same method with itself as the argument, so
        // onViewClicked must tell the views apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are assigned directly with a typed lookup and get no listener or stored
    // reference.
    target.ivPeople = Utils.findRequiredViewAsType(source, R.id.iv_people, "field 'ivPeople'", ImageView.class);
    target.tvMyCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_my_customer_num, "field 'tvMyCustomerNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_customer, "field 'llMyCustomer' and method 'onViewClicked'");
    target.llMyCustomer = Utils.castView(view, R.id.ll_my_customer, "field 'llMyCustomer'", LinearLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    target.tvMyWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_num, "field 'tvMyWalletNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet' and method 'onViewClicked'");
    target.llMyWallet = Utils.castView(view, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuokeNew = Utils.findRequiredViewAsType(source, R.id.tv_huoke_new, "field 'tvHuokeNew'", TextView.class);
    target.tvHuokeTotal = Utils.findRequiredViewAsType(source, R.id.tv_huoke_total, "field 'tvHuokeTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_huoke, "field 'llHuoke' and method 'onViewClicked'");
    target.llHuoke = Utils.castView(view, R.id.ll_huoke, "field 'llHuoke'", LinearLayout.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCuchengNew = Utils.findRequiredViewAsType(source, R.id.tv_cucheng_new, "field 'tvCuchengNew'", TextView.class);
    target.tvCuchengTotal = Utils.findRequiredViewAsType(source, R.id.tv_cucheng_total, "field 'tvCuchengTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cucheng, "field 'llCucheng' and method 'onViewClicked'");
    target.llCucheng = Utils.castView(view, R.id.ll_cucheng, "field 'llCucheng'", LinearLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQiatanNew = Utils.findRequiredViewAsType(source, R.id.tv_qiatan_new, "field 'tvQiatanNew'", TextView.class);
    target.tvQiatanTotal = Utils.findRequiredViewAsType(source, R.id.tv_qiatan_total, "field 'tvQiatanTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qiatan, "field 'llQiatan' and method 'onViewClicked'");
    target.llQiatan = Utils.castView(view, R.id.ll_qiatan, "field 'llQiatan'", LinearLayout.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFuwuNew = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_new, "field 'tvFuwuNew'", TextView.class);
    target.tvFuwuTotal = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_total, "field 'tvFuwuTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fuwu, "field 'llFuwu' and method 'onViewClicked'");
    target.llFuwu = Utils.castView(view, R.id.ll_fuwu, "field 'llFuwu'", LinearLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivCustomerCounter = Utils.findRequiredViewAsType(source, R.id.iv_customer_counter, "field 'ivCustomerCounter'", ImageView.class);
    target.ivWalletCounter = Utils.findRequiredViewAsType(source, R.id.iv_wallet_counter, "field 'ivWalletCounter'", ImageView.class);
    // rvCustomer and rvWallet are bound as RippleView, unlike mRvPlatformExclusive and
    // mRvInformation, which are RecyclerView. Any cast in the fragment must follow the types used
    // here.
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RippleView.class);
    target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rvWallet'", RippleView.class);
    view = Utils.findRequiredView(source, R.id.biv_scan, "field 'bivScan' and method 'onViewClicked'");
    target.bivScan = Utils.castView(view, R.id.biv_scan, "field 'bivScan'", BadgeImageView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.biv_news, "field 'bivNews' and method 'onViewClicked'");
    target.bivNews = Utils.castView(view, R.id.biv_news, "field 'bivNews'", BadgeImageView.class);
    view2131296351 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_platform_exclusive_more, "field 'mTvPlatformExclusiveMore' and method 'onViewClicked'");
    target.mTvPlatformExclusiveMore = Utils.castView(view, R.id.tv_platform_exclusive_more, "field 'mTvPlatformExclusiveMore'", TextView.class);
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvPlatformExclusive = Utils.findRequiredViewAsType(source, R.id.rv_platform_exclusive, "field 'mRvPlatformExclusive'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_information_more, "field 'mTvInformationMore' and method 'onViewClicked'");
    target.mTvInformationMore = Utils.castView(view, R.id.tv_information_more, "field 'mTvInformationMore'", TextView.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvInformation = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'mRvInformation'", RecyclerView.class);
    target.mFlPlatformExclusive = Utils.findRequiredViewAsType(source, R.id.fl_platform_exclusive, "field 'mFlPlatformExclusive'", FrameLayout.class);
    target.mFlInformation = Utils.findRequiredViewAsType(source, R.id.fl_information, "field 'mFlInformation'", FrameLayout.class);
    // From here on the views are bound only for clicks and have no fragment field. The stored
    // reference is the only handle unbind has to remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_business_proposal, "method 'onViewClicked'");
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signing, "method 'onViewClicked'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client, "method 'onViewClicked'");
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "method 'onViewClicked'");
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_comparison, "method 'onViewClicked'");
    view2131297448 = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call fails at the check above instead of nulling
    // the fields and listeners again.
    this.target = null;

    // Nulling the fragment's fields stops the fragment from holding views of a hierarchy it no
    // longer shows, and makes any later use of them fail fast with a null reference.
    target.banner = null;
    target.ivPic = null;
    target.tsvNoticeHint = null;
    target.ivInvite = null;
    target.ivPeople = null;
    target.tvMyCustomerNum = null;
    target.llMyCustomer = null;
    target.ivWallet = null;
    target.tvMyWalletNum = null;
    target.llMyWallet = null;
    target.tvHuokeNew = null;
    target.tvHuokeTotal = null;
    target.llHuoke = null;
    target.tvCuchengNew = null;
    target.tvCuchengTotal = null;
    target.llCucheng = null;
    target.tvQiatanNew = null;
    target.tvQiatanTotal = null;
    target.llQiatan = null;
    target.tvFuwuNew = null;
    target.tvFuwuTotal = null;
    target.llFuwu = null;
    target.llNotice = null;
    target.swipeLayout = null;
    target.ivCustomerCounter = null;
    target.ivWalletCounter = null;
    target.rvCustomer = null;
    target.rvWallet = null;
    target.bivScan = null;
    target.bivNews = null;
    target.tvSearch = null;
    target.mTvPlatformExclusiveMore = null;
    target.mRvPlatformExclusive = null;
    target.mTvInformationMore = null;
    target.mRvInformation = null;
    target.mFlPlatformExclusive = null;
    target.mFlInformation = null;

    // Each anonymous listener captures target, so detaching it stops the view hierarchy from
    // keeping the fragment reachable. The stored reference is then dropped as well. This assumes
    // the constructor completed, since each field here is dereferenced.
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
  }
}
