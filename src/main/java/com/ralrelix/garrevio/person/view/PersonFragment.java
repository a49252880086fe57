/*
 * Renders the personal center tab: avatar, name, score, level and certification badge, plus a row
 * of center menu views and a list of lower entries, each opening a WebViewActivity page. On
 * creation, and again through reloadData, initData loads the center data for the user cached in
 * MpApplication, or starts LoginActivity for a result when none is cached. PersonPresenter
 * delivers the reply to onResponse, which fills the views and rebuilds the menus. Refreshed user
 * records go to onResponseUser, which replaces the cached user. userID is shared by every click
 * handler that builds a page URL.
 */
package com.ralrelix.garrevio.person.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.chat.ui.ReChatActivity;
import com.ralrelix.garrevio.login.ui.LoginActivity;
import com.ralrelix.garrevio.mvp.other.MvpFragment;
import com.ralrelix.garrevio.person.model.PersonModel;
import com.ralrelix.garrevio.person.presenter.PersonPresenter;
import com.ralrelix.garrevio.person.view.adapter.PersonListAdapter;
import com.ralrelix.garrevio.person.widget.CernterLinearlayout;
import com.ralrelix.garrevio.setting.SettingActivity;
import com.ralrelix.garrevio.webview.WebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFragment extends MvpFragment<PersonPresenter,PersonModel> {

    private CircleImageView circleImageView;
    private ListView underLinerlayout;
    private LinearLayout centerLinerLayout;
    private TextView  nameTV,scoreTV,ceriIv;

    private View mView;
    /**
     * Set only by initData when a user is cached; otherwise it stays 0, so URLs built before then
     * end in /userid/0.
     */
    private int userID;

    public PersonFragment() {
    }

    /**
     * Stores param1 in the arguments bundle under the key args; nothing in this class reads it
     * back.
     */
    public static PersonFragment newInstance(String param1) {
        PersonFragment fragment = new PersonFragment();
        Bundle args = new Bundle();
        args.putString("args", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Child views are bound before initData starts the request, because onResponse writes into
        // these fields.
        mView = inflater.inflate(R.layout.fragment_person, container, false);
        creatUI(mView);
        initData();
        return mView;
    }

    private void creatUI(View view){
        circleImageView = (CircleImageView) view.findViewById(R.id.profile_image);
        centerLinerLayout = (LinearLayout) view.findViewById(R.id.person_center_main);
        underLinerlayout = (ListView) view.findViewById(R.id.person_under_main);
        nameTV = (TextView) view.findViewById(R.id.person_name);
        scoreTV = (TextView) view.findViewById(R.id.person_scroe);

        ceriIv = (TextView) view.findViewById(R.id.person_cerf_iv);
        ceriIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.findViewById(R.id.toolbar_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startAnimActivty(ReChatActivity.class);
            }
        });

        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),WebViewActivity.class);
                // The avatar opens a user-management page whose URL ends with the current userID,
                // for example /userid/42 for user 42.
                intent.putExtra("args","http://app.sample-host.example/my/usermanage/userid/" + userID);
                getContext().startActivity(intent);
            }
        });

        view.findViewById(R.id.person_scroe_liner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PersonPresenter)mvpPresenter).loadUserInfo(getActivity());
                // loadUserInfo only starts an asynchronous refresh, so the check below reads the
                // user cached before that reply arrives. A user who was just verified may need a
                // second tap.
                MpApplication mpApplication = (MpApplication) getActivity().getApplication();
                // A missing user, or any is_check other than 2, stops here with a prompt to
                // complete real-name verification. Only is_check equal to 2 reaches the score
                // page.
                if (mpApplication.getUser_2() == null ||mpApplication.getUser_2() != null && mpApplication.getUser_2().is_check != 2){
                    toastShow("请实名认证");
                    return;
                }
                Intent intent = new Intent(getContext(),WebViewActivity.class);
                intent.putExtra("args","http://app.sample-host.example/my/memberintegral/time/today/page/1");
                getContext().startActivity(intent);
            }
        });
        view.findViewById(R.id.toolbar_iv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),SettingActivity.class);
                intent.putExtra("args","source");
                // Started from the host activity, so the result for request code 10023 is
                // delivered to the activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent,10023);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible with no cached user, login is started again under
        // 10020, the same code initData uses.
        if (!hidden){
            MpApplication mpApplication = (MpApplication) getActivity().getApplication();
            if (mpApplication.getUser_2() == null){
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("args","source");
                getActivity().startActivityForResult(intent,10020);
            }
        }
        if (mView != null) {
            // Only the visible fragment claims fitsSystemWindows, so a hidden one does not take
            // the window insets.
            if (hidden) {
                mView.setFitsSystemWindows(false);
            } else {
                mView.setFitsSystemWindows(true);
            }
            // 请求重新分发WindowsInset
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                // requestApplyInsets exists from API 20, hence the version guard. It makes the
                // changed fitsSystemWindows flag take effect now rather than on the next layout.
                mView.requestApplyInsets();
            }
        }
    }

    private void initData(){
        if (((MpApplication) getActivity().getApplication()).getUser_2() != null){
            mvpPresenter.loadPersionCenterData(((MpApplication) getActivity().getApplication()).getUser_2().id);
            // userID comes from the same cached user as the id being loaded, so page URLs match
            // the data shown.
            userID = ((MpApplication) getActivity().getApplication()).getUser_2().id;
        }else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("args","source");
            // Without a user, nothing is loaded here; the host activity receives the login result
            // under 10020, and a later reloadData call is needed to load the data.
            getActivity().startActivityForResult(intent,10020);
        }
    }

    @Override
    protected PersonPresenter createPresenter() {
        return new PersonPresenter(this);
    }

    @Override
    public void onResponse(final PersonModel homeModel) {
        // Only code 1 counts as success; anything else, including a null model, falls to the
        // message branch at the end.
        if (homeModel != null && homeModel.code == 1){
            if (homeModel.data != null){
                // An empty avatar URL shows the local index_benner image rather than leaving the
                // previous picture.
                if (!TextUtils.isEmpty(homeModel.data.user.headimgurl)) Picasso.with(getContext()).load(homeModel.data.user.headimgurl).into(circleImageView);
                    else circleImageView.setImageResource(R.mipmap.index_benner);
                if (TextUtils.isEmpty(homeModel.data.user.username)) nameTV.setText(getString(R.string.try_again));
                    else nameTV.setText(homeModel.data.user.username);
                // Appending an empty string turns the integral value into text, so setText never
                // receives an int, which it would take as a resource id.
                scoreTV.setText(homeModel.data.user.getUser_integral() + "");

                if (!TextUtils.isEmpty(homeModel.data.user.user_level))ceriIv.setText("等级:"+homeModel.data.user.user_level);
                //实名认证
                if (!TextUtils.isEmpty(homeModel.data.user.certificate) && !"-1".equals(homeModel.data.user.certificate)){
                    // The badge switches to the certification image only when certificate is
                    // non-empty and not -1. Nothing here resets it, so it persists across later
                    // responses.
                    ceriIv.setBackgroundResource(R.mipmap.certification);
                }
                if (homeModel.data.getCenter() != null && !homeModel.data.getCenter().isEmpty()){
                    // Clearing first keeps a repeated response from stacking duplicate menu views.
                    // An empty or missing center list leaves the old views in place.
                    centerLinerLayout.removeAllViews();
                    for (final PersonModel.CenterMenu menu:homeModel.data.getCenter()){
                        CernterLinearlayout cernterLinearlayout = new CernterLinearlayout(getActivity(),menu);
                        centerLinerLayout.addView(cernterLinearlayout);
                        cernterLinearlayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MpApplication mpApplication = (MpApplication) getActivity().getApplication();
                                // The menu named 我的钱包 gets the same verification gate as the score
                                // row; every other menu opens directly.
                                if ("我的钱包".equals(menu.name)){
                                    ((PersonPresenter)mvpPresenter).loadUserInfo(getActivity());
                                    if (mpApplication.getUser_2() == null || mpApplication.getUser_2().is_check != 2){
                                        toastShow("请实名认证");
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(),WebViewActivity.class);
                                    // The page URL is jump_url plus /userid/ and userID: jump_url
                                    // a/b with userID 42 gives a/b/userid/42. source 1 is sent as
                                    // an extra.
                                    intent.putExtra("args",menu.jump_url + "/userid/" + userID);
                                    intent.putExtra("source",1);
                                    getContext().startActivity(intent);
                                    return;
                                }
                                Intent intent = new Intent(getContext(),WebViewActivity.class);
                                intent.putExtra("args",menu.jump_url + "/userid/" + userID);
                                intent.putExtra("source",1);
                                getContext().startActivity(intent);
                            }
                        });
                    }
                }
                if (homeModel.data.getUnder() != null && !homeModel.data.getUnder().isEmpty()){
                    // Each response installs a new adapter, and the click handler indexes the same
                    // under list by position, so rows and URLs stay aligned.
                    underLinerlayout.setAdapter(new PersonListAdapter(getActivity(),homeModel.data.getUnder()));
                    underLinerlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getContext(),WebViewActivity.class);
                            intent.putExtra("args",homeModel.data.getUnder().get(position).jump_url + "/userid/" + userID);
                            intent.putExtra("source",1);
                            getContext().startActivity(intent);
                        }
                    });
                }
            }
        }else {
            // A non-success reply shows the server msg when one is present. Otherwise onError
            // shows the generic error_server_msg string.
            if (homeModel != null && homeModel.msg != null) toastShow(homeModel.msg);
                else onError(getResources().getString(R.string.error_server_msg));
        }
    }

    /**
     * Called by the presenter's silent refresh; a null user is ignored, so the cached user is
     * never cleared here.
     */
    public void onResponseUser(PersonModel.User user){
        if (user != null){
            ((MpApplication) getActivity().getApplication()).setUser(user);
        }
    }

    @Override
    public void onError(String msg) {
        toastShow(msg);
    }

    public void reloadData(){
        // Reruns the same user check and load as onCreateView, so another login starts when no
        // user is cached.
        initData();
    }
}
