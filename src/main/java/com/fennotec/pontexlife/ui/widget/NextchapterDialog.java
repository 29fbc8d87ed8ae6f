/*
 * Dialog with the loading dialog style whose three clickable views share one onClick. next_cha
 * closes the dialog, while cannr and determine only forward the click to the listeners given at
 * construction and leave dismissing to them.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.fennotec.pontexlife.R;

/**
 * 下一章提示对话框
 * 
 */
public class NextchapterDialog extends Dialog implements OnClickListener{

	private View view;
	private TextView exittext;
	private TextView confirmtext;
	private View.OnClickListener exitListener;
	private View.OnClickListener confirmListener;
	
	public NextchapterDialog(Context context,View.OnClickListener exitListener,View.OnClickListener confirmListener) {
		this(context, R.style.LoadingDialogStyle);
		this.exitListener=exitListener;
		this.confirmListener=confirmListener;
	}

	/**
	 * Called on its own, this constructor leaves both listeners null, so clicks on cannr and
	 * determine do nothing.
	 */
	public NextchapterDialog(Context context, int theme) {
		super(context, theme);
		view = getLayoutInflater().inflate(R.layout.dialog_nextchapter, null);
		exittext=(TextView)view.findViewById(R.id.cannr);
		confirmtext=(TextView)view.findViewById(R.id.determine);

		view.findViewById(R.id.next_cha).setOnClickListener(this);
		exittext.setOnClickListener(this);
		confirmtext.setOnClickListener(this);
		
		this.setContentView(view);
	}

	@Override
	public void onClick(View v) {
		// The listener fields are read at click time, so assigning them after this(...) in the
		// first constructor still takes effect.
		switch (v.getId()) {
		case R.id.next_cha:
			dismiss();
			
			break;
		case R.id.cannr:
			
			if (exitListener != null) {
				exitListener.onClick(v);
			}
			break;
		case R.id.determine:
			if (confirmListener != null) {
				confirmListener.onClick(v);
			}
			break;
		}
	}
}
