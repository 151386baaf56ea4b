/*
 * A Toast subclass that stores an Activity's application context and shows messages through a
 * separate inner toast, not through itself. Each String overload inflates toast_layout again,
 * fills the text (and the icon, when an icon id is passed), puts the view on the inner toast and
 * shows it. The int overload uses the standard makeText layout instead.
 */
package cn.miteren.kou.dai.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.miteren.kou.dai.R;

@SuppressLint("ViewConstructor")
public class MyToast extends Toast {
	private Context context;
	/**
	 * Created by the first String-based showToast call and reused by later ones.
	 */
	Toast toast;
	private Resources rs;
	TextView text;
	View layout;

	public MyToast(Activity context) {
		super(context.getApplicationContext());
		// Only the application context is kept, so the Activity is not referenced after
		// construction.
		this.context = context.getApplicationContext();
		rs = this.context.getResources();
	}

	/**
	 * 显示Toast
	 * 
	 * @param content
	 *            显示的内容
	 */
	
	public void showToast(String content) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh view on each call, so layout and text always point to the view of the latest
		// toast.
		layout = inflater.inflate(R.layout.toast_layout, null);
		text = (TextView) layout.findViewById(R.id.text);
		if (toast == null) {
			toast = new Toast(context);
		}
		toast.setDuration(Toast.LENGTH_SHORT);
		text.setText(content);
		toast.setView(layout);
		toast.show();

	}

	public void showToast(int res_id) {
		// Builds a new standard toast every call and leaves the inner toast untouched.
		Toast.makeText(context, res_id, Toast.LENGTH_SHORT).show();
	}

	public void showToast(String content, int icon_id) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.toast_layout, null);
		ImageView img = (ImageView) layout.findViewById(R.id.image);
		img.setImageResource(icon_id);
		text = (TextView) layout.findViewById(R.id.text);
		if (toast == null) {
			toast = new Toast(context);
			// The duration is set only when the inner toast is created; later calls keep it.
			toast.setDuration(Toast.LENGTH_SHORT);
			text.setText(content);
			toast.setView(layout);
			toast.show();
		} else {
			text.setText(content);
			toast.setView(layout);
			toast.show();

		}
	}

	public void showToast(String content, int icon_id, int gravity) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.toast_layout, null);
		ImageView img = (ImageView) layout.findViewById(R.id.image);
		img.setImageResource(icon_id);
		text = (TextView) layout.findViewById(R.id.text);
		if (toast == null) {
			toast = new Toast(context);
			// Gravity takes effect only when this call creates the inner toast; once it exists, a
			// later gravity argument is not applied.
			toast.setGravity(gravity, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			text.setText(content);
			toast.setView(layout);
			toast.show();
		} else {
			text.setText(content);
			toast.setView(layout);
			toast.show();

		}
	}

}
