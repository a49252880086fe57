/*
 * Lets the user pick a 3 to 5 minute stretch of a video and cut it out. The user scrolls a strip
 * of thumbnails and drags left and right handles over it, previews from the chosen start in a
 * VideoView, then hands the range to FFmpegUtil and opens VideoCutSecondActivity with the new
 * file. A background thread extracts the thumbnails into JPEG files and posts messages to the
 * main-thread handler: 1 for each inserted thumbnail and 2 for the initial layout. The FFmpeg
 * callbacks post 3 or 4, and a timed loop posts 5 to show progress. Pixel positions become
 * milliseconds through the shared `picture` factor, and finish() stops extraction and deletes the
 * thumbnail files.
 */
package com.garrevio.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.garrevio.app.R;
import com.garrevio.app.adapter.VideoCutMinuteAdapter;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.bean.VideoInfo;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.Utils;
import com.garrevio.app.view.MyRecyclerView;
import com.video.util.FFmpegUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 裁剪截取
 */
public class VideoCutMinuteActivity extends BaseActivity implements View.OnClickListener,FFmpegUtil.OnFinishListener {

	private String TAG = VideoCutMinuteActivity.class.getSimpleName();
	private VideoView videoView;
	private ImageView img_bg, img_left, img_right;
	private TextView txt_time, starttime, seek, tv_msg, tv_total;
	private Button txt_left, txt_right;
	private RelativeLayout.LayoutParams layoutParams_progress, layoutParams_yin;
	/**
	 * picture is milliseconds per pixel, and second_Z is how many video seconds one thumbnail
	 * covers; both are computed in init().
	 */
	private float picture = 0, second_Z;
	private RelativeLayout relative1;
	private ArrayList<String> list;
	private VideoCutMinuteAdapter adapter;
	private MyRecyclerView recyclerView;
	private float DownX;
	/**
	 * Set to true in finish(); the extraction loop checks it before each frame and again inside
	 * synchronized(list), so no thumbnail outlives the screen.
	 */
	private boolean isThread = false;
	/**
	 * width_progress, Margin_progress and width1_progress are snapshots taken on ACTION_DOWN and
	 * measured against during a drag. right_margin is the smallest allowed right margin, and
	 * last_length is the minimum selection width in pixels. left_lenth is the left shade width,
	 * and Scroll_lenth is the thumbnail list's scroll offset; their sum is the start position in
	 * pixels.
	 */
	private int width_progress = 0, Margin_progress = 0, width1_progress = 0, width = 0, right_margin = 0, last_length = 0, left_lenth = 0,
	Scroll_lenth = 0;
	private boolean isPlay = false;
	private int seekProgress = 0;
	private RelativeLayout rl_root;
	/**
	 * Milliseconds; MAX_TIME sets the pixel scale and MIN_TIME sets the shortest selectable width.
	 */
	public final static int MIN_TIME=3*60*1000;    // 最短时间
	public final static int MAX_TIME=5*60*1000;  // 最长时间
	
	private RelativeLayout progressRl;
	private TextView progressTv;
	AnimationDrawable spinner;
	private ImageView progressIv;
	/**裁剪*/
	private long end;
	private long start;
	private String savePath;//输出文件路径
	private long cutCreateOn;//输出文件创建时间
	/**
	 * Percentage shown in the progress overlay; it is advanced by message 5, not by real FFmpeg
	 * progress.
	 */
	private int compressProgess=0;
	private VideoInfo videoInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_video_cut_minute);
		videoInfo = (VideoInfo) this.getIntent().getSerializableExtra("videoInfo");
		// findViews must run first because the listeners and init() use its views, the adapter and
		// width.
		findViews();
		widgetListener();
		init();
		// Registering this activity as the listener routes cut results to onSuccess/onFailure.
		FFmpegUtil.getInstance().loadFFMpegBinary(this);
		FFmpegUtil.getInstance().setOnFinishListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Each resume reloads the source and seeks to 200 ms, so coming back from the next screen
		// restarts the preview near the beginning.
		if(videoInfo != null){
			videoView.setVideoPath(videoInfo.videoUrl);
			videoView.seekTo(200);
			
			img_bg.setVisibility(View.VISIBLE);
		}
	}

	protected void findViews() {
		recyclerView = (MyRecyclerView) findViewById(R.id.recyclerview_horizontal);
		videoView = (VideoView) findViewById(R.id.video_new_cut_videoview);
		img_bg = (ImageView) findViewById(R.id.tv_middle);
		img_left = (ImageView) findViewById(R.id.video_new_cut_img_left);

		img_right = (ImageView) findViewById(R.id.video_new_cut_img_right);
		txt_time = (TextView) findViewById(R.id.video_new_cut_txt_time);
		starttime = (TextView) findViewById(R.id.video_new_cut_start_time);
		rl_root = (RelativeLayout) findViewById(R.id.rl_root);
		tv_msg = (TextView) findViewById(R.id.tv_msg);
		tv_total = (TextView) findViewById(R.id.tv_total);
		seek = (TextView) findViewById(R.id.seekbar_icon);
		img_bg.setSelected(false);
		relative1 = (RelativeLayout) findViewById(R.id.video_new_cut_relative1);
		txt_left = (Button) findViewById(R.id.video_new_cut_txt_left);
		txt_right = (Button) findViewById(R.id.video_new_cut_txt_right);
		progressTv = (TextView) findViewById(R.id.progress_msg);
		progressIv = (ImageView) findViewById(R.id.progress_iv);
		progressRl = (RelativeLayout) findViewById(R.id.progress_rl);
		progressRl.setOnClickListener(this);
		findViewById(R.id.tv_left).setOnClickListener(this);
		findViewById(R.id.tv_right).setOnClickListener(this);
		findViewById(R.id.tv_middle).setOnClickListener(this);

		layoutParams_progress = (RelativeLayout.LayoutParams) relative1.getLayoutParams();
		int leftMargin = layoutParams_progress.leftMargin;
		int rightMargin = layoutParams_progress.rightMargin;
		width = Utils.getDisplayWidth(getApplicationContext());
		
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(manager);
		// list is shared with the extraction thread; paths are appended under synchronized(list)
		// and the adapter learns of them through message 1.
		list = new ArrayList<String>();
		adapter = new VideoCutMinuteAdapter(this, list);
	}

	@SuppressWarnings("deprecation")
	protected void init() {
		// Both thumbnails and cut output are written to this directory.
		File file = new File(AppConstants.FILE_DIR_VIDEO);
		if (!file.exists()) file.mkdirs();
		
		recyclerView.setAdapter(adapter);
		videoView.setVideoPath(videoInfo.videoUrl);
		videoView.requestFocus();
		// Example: width 1080 and 30dp = 90 px gives 990 px, so picture = 300000/990 ≈ 303 ms per
		// pixel.
		picture =(float)MAX_TIME/(float)(width-Utils.dip2px(getApplicationContext(),30.0f));
		// Seconds per 60dp thumbnail. With 60dp = 180 px, 990/180 = 5.5 thumbnails span MAX_TIME,
		// so second_Z = 300/5.5 ≈ 54.5 s.
		second_Z=MAX_TIME/1000.0f/((float)(width-Utils.dip2px(getApplicationContext(),30.0f))/Utils.dip2px(this,60.0f));

		getBitmapsFromVideo(videoInfo.videoUrl, videoInfo.duration);
	}

	protected void widgetListener() {
		
		// Any touch hides the hint; returning false lets the touch reach the children.
		rl_root.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				tv_msg.setVisibility(View.GONE);
				return false;
			}
		});
		
		
		// Cancels both the stop-at-range-end timer and the per-second indicator ticker.
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				isPlay = false;
				img_bg.setSelected(false);
				handler.removeCallbacks(runnable);
				handler.removeCallbacks(runnable1);
			}
		});
		
		recyclerView.setOnItemScrollChangeListener(new MyRecyclerView.OnItemScrollChangeListener() {

			@Override
			public void onChange(View view, int position) {
				tv_msg.setVisibility(View.GONE);
				// Pixels scrolled: position 2, item width 180 and left -50 give 410.
				Scroll_lenth = position * view.getWidth() - view.getLeft();
				if (Scroll_lenth <= 0) {
					Scroll_lenth = 0;
				}
				sendVideo();
			}

			@Override
			public void onChangeState(int newState) {
				if (newState == 0) {
					sendVideo();
				}
			}
		});

		// DOWN snapshots the frame and shade params, and MOVE resizes relative to the down point.
		// UP re-seeks and clears the params, so a stray move after release does nothing in
		// LeftMoveLayout.
		txt_left.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				tv_msg.setVisibility(View.GONE);
                switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    DownX = ev.getRawX();
                    layoutParams_progress = (RelativeLayout.LayoutParams) relative1.getLayoutParams();
                    layoutParams_yin = (RelativeLayout.LayoutParams) img_left.getLayoutParams();
                    width_progress = layoutParams_progress.width;
                    Margin_progress = layoutParams_progress.leftMargin; // 左外边距
                    width1_progress = layoutParams_yin.width; // yin宽度
                    break;
                case MotionEvent.ACTION_UP:
                	sendVideo();
                	layoutParams_progress = null;
                	layoutParams_yin = null;
                	break;
                case MotionEvent.ACTION_MOVE:
                    float dis = ev.getRawX() - DownX;
                    LeftMoveLayout(dis);
                    sendVideo();
                    break;
                default:
                    break;
				}
				return false;
			}
		});
		// The delta is reversed (DownX - rawX), so dragging left gives a positive value that
		// shrinks the selection from the right. UP does not seek, because the start is unchanged.
		txt_right.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				tv_msg.setVisibility(View.GONE);
			        switch (ev.getAction()) {
			        case MotionEvent.ACTION_DOWN:
			            DownX = ev.getRawX();

			            layoutParams_progress = (RelativeLayout.LayoutParams) relative1.getLayoutParams();
			            layoutParams_yin = (RelativeLayout.LayoutParams) img_right.getLayoutParams();
			            width_progress = layoutParams_progress.width;
			            // Margin_progress is reused here for the right margin.
			            Margin_progress = layoutParams_progress.rightMargin; // 右外边距
			            width1_progress = layoutParams_yin.width; // yin宽度

			            break;

			        case MotionEvent.ACTION_UP:
			        	layoutParams_progress = null;
			        	layoutParams_yin = null;

			            break;
			        case MotionEvent.ACTION_MOVE:
			            float dis = DownX - ev.getRawX();
			            RightMoveLayout(dis);
			            sendVideo();
			            break;
			        default:
			            break;
			    }

				return false;
			}
		});
	}

	@SuppressWarnings("deprecation")
	private void sendVideo() {
		if (!videoView.isShown()) {
			videoView.setVisibility(View.VISIBLE);
		}
		if(videoView.isPlaying()){
			isPlay = false;
			img_bg.setSelected(false);
			videoView.pause();

		}
		seek.setVisibility(View.GONE);
		handler.removeCallbacks(runnable);
		starttime.setText(Utils.getDuration(((long) ((Scroll_lenth + left_lenth) * picture))));
		videoView.seekTo((int) ((Scroll_lenth + left_lenth) * picture));
	}
	
	@SuppressWarnings("deprecation")
	private void sendVideo(int current) {
		if (!videoView.isShown()) {
			videoView.setVisibility(View.VISIBLE);
		}
		if(videoView.isPlaying()){
			isPlay = false;
			videoView.pause();
		}
		handler.removeCallbacks(runnable);
		videoView.seekTo((int) (current * picture));
	}

	/**
	 * Moving the left edge by d narrows the frame, pushes its left margin right and widens the
	 * left shade by the same amount. The guard keeps the margin positive and the width above
	 * last_length. Example: width 990, margin 45, d 100 gives width 890, margin 145 and shade
	 * +100.
	 */
	private void LeftMoveLayout(float d) {
		if (layoutParams_progress == null || layoutParams_yin == null) {
			return;
		}
		int dis = (int) d;
		if ((Margin_progress + dis > 0) && (width_progress - dis > last_length)) {

			layoutParams_progress.width = width_progress - dis;
			layoutParams_progress.leftMargin = Margin_progress + dis;
			layoutParams_yin.width = width1_progress + dis;

			relative1.setLayoutParams(layoutParams_progress);
			img_left.setLayoutParams(layoutParams_yin);

			// Whole seconds selected; a frame wider than width minus 30dp has those 30dp removed
			// first. Example: 990 px × 303 / 1000 ≈ 300 s.
			long time = layoutParams_progress.width > width - Utils.dip2px(getApplicationContext(), 30.0f) ? Math.round((layoutParams_progress.width - Utils.dip2px(getApplicationContext(), 30.0f)) * picture / 1000.0f) : Math
					.round((layoutParams_progress.width * picture / 1000.0f));
			txt_time.setText(Utils.getDuration(time * 1000));
			// The new shade width is the start offset used by sendVideo and the cut.
			left_lenth = layoutParams_yin.width;
			starttime.setText(Utils.getDuration(((long) ((Scroll_lenth + left_lenth) * picture))));
		}

	}

	private void RightMoveLayout(float d) {
		if (layoutParams_progress == null || layoutParams_yin == null) {
			return;
		}

		int dis = (int) d;
		// right_margin is non-zero only when the video is shorter than the window, so the right
		// edge cannot pass the video's end; the width is kept above last_length.
		if ((Margin_progress + dis > right_margin) && (width_progress - dis > last_length)) {
			layoutParams_progress.width = width_progress - dis;
			layoutParams_progress.rightMargin = Margin_progress + dis;

			layoutParams_yin.width = width1_progress + dis;

			long time = layoutParams_progress.width > width - Utils.dip2px(getApplicationContext(), 30.0f) ? Math.round((layoutParams_progress.width - Utils.dip2px(getApplicationContext(), 30.0f)) * picture / 1000.0f) : Math
					.round((layoutParams_progress.width * picture / 1000.0f));

			txt_time.setText(Utils.getDuration(time * 1000));
			relative1.setLayoutParams(layoutParams_progress);
			img_right.setLayoutParams(layoutParams_yin);
		}

	}
	
	

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_left){// 返回
			finish();
		}else if(v.getId() == R.id.tv_right){// 下一步
			// showProgress increments compressProgess, so it is reset to 0 before the ticker
			// starts; the cut runs on its own thread.
			showProgress();
			compressProgess=0;
			handler.post(runnable2);
			new Thread(runnable3).start();
		}else if(v.getId() == R.id.tv_middle){// 播放暂停
			if(videoView.isPlaying()){
				isPlay = false;
				img_bg.setSelected(false);
				seek.setVisibility(View.GONE);
				videoView.pause();
				handler.removeCallbacks(runnable);
				handler.removeCallbacks(runnable1);
			}else{
				videoView.setVisibility(View.VISIBLE);
				// Playback always starts from the selection's start.
				sendVideo();
				img_bg.setSelected(true);
				videoView.start();
				isPlay = true;
				layoutParams_progress = (RelativeLayout.LayoutParams) relative1.getLayoutParams();
				// The indicator starts at the left shade width plus 90 px.
				seekProgress = img_left.getLayoutParams().width+90;
				seek.setTranslationX(seekProgress);
				seek.setVisibility(View.VISIBLE);
				// Pauses after the selected duration: frame width × picture milliseconds.
				handler.postDelayed(runnable, (long) (layoutParams_progress.width * picture));
				handler.postDelayed(runnable1, 1 * 1000);
			}
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes a successful result from the next screen back to this screen's caller; any return
		// closes this screen.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
		}
		finish();
	}

	@Override
	public void finish() {
		// While the progress overlay is visible (during a cut), back and finish do nothing.
		if(progressRl.getVisibility() == View.VISIBLE) return;
		
		super.finish();
		// Stops extraction before deleteFile takes the list lock.
		isThread = true;
		isPlay = false;
		deleteFile();
		
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(runnable1);
	}

	private void deleteFile() {
		// Holding the same lock as the extraction thread means each path is either in the list and
		// deleted here, or sees isThread and deletes itself.
		synchronized (list) {
			for (String s : list) {
				File file = new File(s);
				if (file.exists()) {
					file.delete();
				}
			}
		}
	}

	// handler
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				adapter.notifyItemInserted(msg.arg1);
			}else if(msg.what == 2){
				int duration = msg.arg1;
				// Video length in pixels. Example: 240 s × 1000 / 303 ≈ 792 px, below 990, so the
				// frame shrinks to 792 and right_margin becomes 1080 - 792 = 288.
				int now_width = (int) (duration * 1000 / picture);
				// Minimum selection width: 180000 / 303 ≈ 594 px.
				last_length=(int)(MIN_TIME/picture);
				if(now_width<width-Utils.dip2px(mContext, 30.0f)){
					right_margin = width - now_width;
					RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) img_right.getLayoutParams();
					params.width=width-now_width;
					img_right.setLayoutParams(params);
					layoutParams_progress = (RelativeLayout.LayoutParams) relative1.getLayoutParams();
					layoutParams_progress.width = now_width;
					layoutParams_progress.rightMargin = width - now_width;
					relative1.setLayoutParams(layoutParams_progress);
					txt_time.setText(Utils.getDuration(msg.arg1*1000));
				}else{
					layoutParams_progress = (RelativeLayout.LayoutParams) relative1.getLayoutParams();
					layoutParams_progress.width = width;
					relative1.setLayoutParams(layoutParams_progress);
					txt_time.setText(Utils.getDuration(MAX_TIME));
				}
				tv_total.setText(Utils.getDuration(videoInfo.duration));
			}else if(msg.what == 3){// 裁剪成功
				// Stops the progress ticker, builds a VideoInfo from the bundle and opens the
				// second screen. The overlay is removed only afterwards, so finish() stays blocked
				// until then.
				progressTv.setText(getString(R.string.video_progress) +"100");
				handler.removeCallbacks(runnable2);
				Bundle data=msg.getData();
			    long createOn = data.getLong("createOn");
			    long duration=data.getLong("duration");
				String savePath = data.getString("savePath");
				VideoInfo videoInfo2 = new VideoInfo(String.valueOf(createOn), savePath, createOn, duration);
				Intent intent = new Intent(VideoCutMinuteActivity.this, VideoCutSecondActivity.class);
				intent.putExtra("videoInfo", videoInfo2);
				startActivityForResult(intent, 0);
				stopProgress();
			}else if(msg.what == 4){// 裁剪失败
				handler.removeCallbacks(runnable2);
				stopProgress();
				
				String err=(String)msg.obj;
				showToast(err);
			}else if(msg.what == 5){
				// Each tick shows the counter, increments it and reposts runnable2 after 300 ms.
				// runnable2 sends only while the value is 98 or less, so the last tick shows 98%
				// until success sets 100.
				String text = String.valueOf(compressProgess++)+"%";
				progressTv.setText(getString(R.string.video_progress) +text);
				handler.postDelayed(runnable2, 300);
			}
		}
	};
	private Runnable runnable = new Runnable() {
		// Posted with a delay equal to the selected length, so it stops playback at the range's
		// end.
		public void run() {
			// 停止播放
			if (videoView.isPlaying()) {
				isPlay = false;
				videoView.pause();
				img_bg.setSelected(false);
				seek.setVisibility(View.GONE);
			}
		};
	};
	
	private Runnable runnable1 = new Runnable() {
		// Every second during playback it parses the m:s duration label into seconds and advances
		// the indicator by (frame width - 96) / seconds px. Example: (890 - 96) / 269 = 2 px per
		// second, using integer division.
		public void run() {
			if(videoView.isPlaying()&&isPlay){
				handler.postDelayed(runnable1, 1000);
				String minute=txt_time.getText().toString().split(":")[0];
				String second=txt_time.getText().toString().split(":")[1];
				int time=Integer.valueOf(minute)*60+Integer.valueOf(second);
				int w=layoutParams_progress.width-48-24-24;
				int x=w/time;
				seekProgress+=x;
				seek.setTranslationX(seekProgress);
			}else{
				seek.setVisibility(View.GONE);
				handler.removeCallbacks(runnable1);
			}
		};
	};
	private Runnable runnable2 = new Runnable() {
		// Sends a tick only up to 98, which ends the loop.
		public void run() {
			if (compressProgess<=98) {
				Message msg = new Message();
				msg.what = 5;
				handler.sendMessage(msg);
			}
		};
	};
	private Runnable runnable3 = new Runnable() {
		// Runs on a worker thread. It computes start and end in milliseconds, builds FFmpeg time
		// strings by prefixing "00:", and takes the cut length from the duration label.
		public void run() {
			layoutParams_progress = (RelativeLayout.LayoutParams) relative1.getLayoutParams();
			
			long createOn = System.currentTimeMillis();
			// Kept in fields so onSuccess can report the timestamp and path; the output file is
			// named after the timestamp.
			cutCreateOn = createOn;
			savePath = AppConstants.FILE_DIR_VIDEO + createOn+ ".mp4";
			if(layoutParams_progress.width > width - Utils.dip2px(getApplicationContext(), 30.0f)){
				end = (long) ((Scroll_lenth+left_lenth+layoutParams_progress.width-Utils.dip2px(getApplicationContext(),30.0f))* picture);
			}else {
				end = (long) ((Scroll_lenth+left_lenth+layoutParams_progress.width)* picture);
			}
			start = (long) ((Scroll_lenth+left_lenth)* picture);
			
			String videoStart =  "00:"+Utils.getDuration((long)Math.floor((Scroll_lenth + left_lenth) * picture));//开始时间
			String videoDuration = "00:"+txt_time.getText().toString() ;// 截取视频长度
			
			FFmpegUtil.getInstance().executeCutVideoCommand(videoInfo.videoUrl, videoStart, videoDuration,savePath);
		}
	};

	/**
	 * Sends the duration in seconds first (message 2) so the layout is set before thumbnails
	 * arrive. It then grabs one frame every second_Z seconds: 240 s with second_Z 54.5 gives
	 * frames at 54.5, 109, 163.6 and 218.2 s. A frame that throws is skipped without advancing i.
	 */
	public void getBitmapsFromVideo(final String dataPath, final long Time) {
		new Thread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				// 初始化MediaMetadataRetriever对象
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				retriever.setDataSource(dataPath);
				// Duration arrives in milliseconds.
				int time = (int) (Time / 1000);
				Message message = handler.obtainMessage();
				message.what = 2;
				message.arg1 = time;
				handler.sendMessage(message);

				int i = 0;
				
				for (float j = second_Z; j <= time; j += second_Z) {
					if(isThread) break;
					
					// 取第 j 秒附近的关键帧作为缩略图
					Bitmap bitmap = retriever.getFrameAtTime((long) (j * 1000.0f * 1000.0f), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
					String path = AppConstants.FILE_DIR_VIDEO + System.currentTimeMillis() + ".jpg";
					try {
						FileOutputStream fOut = new FileOutputStream(path);
						try {
							bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
						} finally {
							fOut.close();
						}

						synchronized (list) {
							if (isThread) {
								new File(path).delete();
								break;
							}
							list.add(path);
						}
						// i is the adapter position of the thumbnail just added.
						Message msg = handler.obtainMessage();
						msg.what = 1;
						msg.arg1 = i;
						handler.sendMessage(msg);
						i++;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The retriever is released after the loop, including when isThread stops it
				// early.
				try {
					retriever.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	public void showProgress() {
		// Starts the frame animation held in progressIv's background; stopProgress stops it.
		progressRl.setVisibility(View.VISIBLE);
        spinner = (AnimationDrawable) progressIv.getBackground();
        spinner.start();

		// Shows the counter, then increments it.
		progressTv.setText(getString(R.string.video_progress) +compressProgess++ +"%");
	}
	
	private void stopProgress(){
		if(spinner != null){
			spinner.stop();
		}
		
		progressRl.setVisibility(View.GONE);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Routes back presses through finish(), so the overlay guard and cleanup apply.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(String result) {
		Message message = new Message();
		message.what = 3;
		Bundle data=new Bundle();
		data.putLong("createOn", cutCreateOn);
		data.putLong("duration", end - start);
		data.putString("savePath", savePath);

		message.setData(data);
		
		handler.sendMessage(message);
	}

	@Override
	public void onFailure(String result) {
		Message message = new Message();
		message.what = 4;
		message.obj="视频裁剪失败";
		handler.sendMessage(message);
	}

	@Override
	public void onProgress(String result) {
		
	}

}
