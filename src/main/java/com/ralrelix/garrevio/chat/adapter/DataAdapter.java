/*
 * ListView adapter that shows one string per row from the array it is given. Rows are recycled: a
 * new row is inflated only when convertView is null, and its ViewHolder is stored in the view's
 * tag so later reuse skips findViewById.
 */
package com.ralrelix.garrevio.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrelix.garrevio.R;

//文字列表适配器

public class DataAdapter extends BaseAdapter {
	private Context context;
	private String []title;
	
	public DataAdapter(Context context, String []title) {
		super();
		this.context = context;
		this.title = title;
	}

	@Override
	public int getCount() {
		// The row count is the array length, so an empty array shows no rows.
		return title.length;
	}

	@Override
	public Object getItem(int position) {
		return title[position];
	}

	@Override
	public long getItemId(int position) {
		// A row's id is its position, so ids are not stable if the array changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_mess_iv_listitem, null);
			vh.money_Tv = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(vh);
		}else {
			// A reused row already carries the holder set when it was first inflated.
			vh = (ViewHolder) convertView.getTag();
		}
		
		vh.money_Tv.setText(title[position]);
		return convertView ;
	}
	
	class ViewHolder {
		TextView money_Tv;
	}
}
