/*
 * Shows a swipeable full-screen gallery of images whose URIs come in through the intent built by
 * invoke. initView reads the starting URI and the list, sets the page counters and the adapter,
 * and jumps to the starting page. Each page the adapter creates loads its image with Glide and
 * routes touches to one shared GestureDetector, where a long press offers to save the image and a
 * single tap closes the screen. onPageSelected keeps curIndex and fileNextUri in step with the
 * shown page, and the save and browser actions read them.
 */
package com.garrevio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.polites.android.GestureImageView;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.GlideUtil;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.MyViewPager;

import java.util.ArrayList;

public class NewPicActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

	/** 大图地址 */
	private static final String FILE_NEXT_URI = "file_next_uri";
	/** 大图路径列表 */
	private static final String FILE_NEXT_URIS = "file_next_uris";
	private static final String IS_NET = "is_net";
	private TextView countText;
	private TextView countText1;

	private String fileNextUri;
	private ArrayList<String> fileUris;
	private ViewPager mPager;

	private ImageAdapter mAdapter;
    /**
     * Index of the shown page; stays 0 when the list has one entry or none, and is updated on
     * every page change.
     */
    private int curIndex;
	private GestureDetector mLongPressGesture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic_view_layout);
		ButterKnife.bind(this);
		mPager = (ViewPager) findViewById(R.id.pager);

		mLongPressGesture = new GestureDetector(this, new
                GestureDetector.SimpleOnGestureListener() {
					@Override
					public void onLongPress(MotionEvent e) {
						showBottomDialog(new String[]{"保存到手机"}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The tag is the index of the chosen option; only index 0, the
								// save entry, does work, and the dialog closes for any choice.
								if ((Integer) v.getTag() == 0) {
									//保存图片
									String path = Utils.getTakePhonePath();
									// The saved file is named by the current time in milliseconds
									// plus .png, so each save normally gets a new name.
									String fileName = System.currentTimeMillis() + ".png";
									GlideUtil.savePic(mContext, path, fileName, fileNextUri, true);
								}
								dismissBottomDialog();
							}
						},null);

					}

					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						finish();
						return true;
					}
				});

		mLongPressGesture.setIsLongpressEnabled(true);

		initView();
	}

	private void initView() {
		fileNextUri = getIntent().getStringExtra(FILE_NEXT_URI);
		fileUris = getIntent().getStringArrayListExtra(FILE_NEXT_URIS);

		countText = (TextView) findViewById(R.id.textCount);
		countText1 = (TextView) findViewById(R.id.textCount1);
		// Counters appear only for lists of two or more; e.g. with four URIs and the third one as
		// start, indexOf gives 2 and both texts read 3/4.
		if (fileUris != null && fileUris.size() > 1) {
			curIndex = fileUris.indexOf(fileNextUri);
			countText.setText((curIndex + 1) + "/" + fileUris.size());
			countText1.setText((curIndex + 1) + "/" + fileUris.size());
		} else {
			countText.setVisibility(View.GONE);
			countText1.setVisibility(View.GONE);
		}
		mAdapter = new ImageAdapter();
		mPager.setAdapter(mAdapter);
		mPager.setOnPageChangeListener(this);
		// The pager starts on page 0 by itself, so it only needs moving for a later start.
		if (curIndex > 0) {
			mPager.setCurrentItem(curIndex);
		}

	}

	private void showPic(View gestureLayout, ImageView iv, String fileUri) {
		// The touch listener is set before the finishing check, so pages added while closing still
		// pass gestures to the detector; the Glide load, which is tied to this activity, is
		// skipped then.
		iv.setOnTouchListener(this);
		if(isFinishing()){
			return;
		}
		Glide.with(NewPicActivity.this).load(fileUri).into(iv);
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch on a page image is fed to the shared detector, and its return value tells
		// the view whether the event was consumed.
		return mLongPressGesture.onTouchEvent(event);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wivPhoto:
			finish();
			break;
		}

	}

	public void moreMenuPicClick(View view) {
		showBottomDialog(new String[]{"保存到手机"}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ((Integer) v.getTag() == 0) {
					//保存图片
					String path = Utils.getTakePhonePath();
					String fileName = System.currentTimeMillis() + ".png";
					GlideUtil.savePic(mContext, path, fileName, fileNextUri, true);
				}
				dismissBottomDialog();
			}
		},null);
	}

	/**
	 * 用浏览器查看当前网络图片
	 */
	public void browerPic() {
		// Reads the URI of the shown page from the list, so fileUris must be non-null here; only
		// URIs starting with http are handed to an app that can view them.
		fileNextUri = fileUris.get(curIndex);
		if (fileNextUri.startsWith("http") && !TextUtils.isEmpty(fileNextUri)) {

			Uri uri = Uri.parse(fileNextUri);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

	/**
	 * Packs the starting URI, the isNet flag and the list under the keys defined above, then
	 * starts the screen.
	 */
	public static void invoke(Context context, String fileNextUri, boolean isNet, ArrayList<String> fileNextUris) {
		Intent intent = new Intent(context, NewPicActivity.class);
		intent.putExtra(FILE_NEXT_URI, fileNextUri);
		intent.putExtra(IS_NET, isNet);
		intent.putStringArrayListExtra(FILE_NEXT_URIS, fileNextUris);
		context.startActivity(intent);
	}

	public class ImageAdapter extends MyViewPager.MyImageAdapter {


		@Override
		public GestureImageView getItem(ViewPager pager, int curIndex) {
			// Finds a page by the tag image plus its index; returns null when no view in the pager
			// carries that tag, and onPageSelected allows for that.
			GestureImageView item = (GestureImageView) pager.findViewWithTag("image" + curIndex);
			return item;
		}

		@Override
		public int getCount() {
			return fileUris.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			LayoutInflater inflater = (LayoutInflater) NewPicActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new page view is inflated for every position the pager asks for; an empty URI
			// leaves the image blank.
			View childView = inflater.inflate(R.layout.pic_layout, container, false);
			GestureImageView iv = (GestureImageView) childView.findViewById(R.id.wivPhoto);
			container.addView(childView);
			if(!TextUtils.isEmpty(fileUris.get(position))){
				showPic(childView, iv, fileUris.get(position));

			}
			return childView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The cast requires the root of pic_layout to be a RelativeLayout, the same object
			// instantiateItem returned.
			RelativeLayout view = (RelativeLayout) object;
			container.removeView(view);

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
        //离开的页面恢复原始缩放
        if (curIndex != position) {
            GestureImageView item = mAdapter.getItem(mPager,curIndex);
            if (item != null) {
                item.reset();
            }
        }
        curIndex = position;
		fileNextUri = fileUris.get(position);
		if (countText.getVisibility() == View.VISIBLE) {
			countText.setText((position + 1) + "/" + fileUris.size());
			countText1.setText((position + 1) + "/" + fileUris.size());
		}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		ButterKnife.bind(this).unbind();
	}
}
