/*
 * Builds and shows a custom dialog from an inflated layout whose title, message, link and button
 * views all start hidden. Call build() first: it inflates the views and creates the Dialog that
 * every setter and show() touch. The setters fill in text and record what was supplied in the has*
 * flags. show() then runs applyViews(), which turns those flags into visibility and button
 * backgrounds, so visibility is decided only at that moment.
 */
package com.bluetooth.activity.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;

public class AlertDialogHelper {
	private Context context;
	private Dialog dialog;
	private LinearLayout backgroundLayout;
	private Display display;
	private TextView titleView;
	private TextView messageView;
	private TextView linkView;
	private Button positiveButton;
	private Button negativeButton;
	private ImageView lineView;

	/**
	 * Set by the setters and read only in applyViews(); once a flag is true, nothing in this class
	 * clears it.
	 */
	private boolean hasTitle = false;
	private boolean hasContent = false;
	private boolean hasPositive = false;
	private boolean hasNegative = false;
	
	public AlertDialogHelper(Context context) {
		this.context = context;
		// The default display is looked up through the given context's window service and kept in
		// the display field.
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/** 
	* 设置样式
	*  
	*/ 
	private void applyViews() {
		/**
		 * 有标题，有内容
		 */
		if (hasTitle) {
			// Views start GONE after build(), so each part appears only if its flag was raised.
			titleView.setVisibility(View.VISIBLE);
		} 
		// Content covers both the message and the link, so calling either setMessage or
		// setLinkText makes both views visible.
		if (hasContent) {
			messageView.setVisibility(View.VISIBLE);
			linkView.setVisibility(View.VISIBLE);
		}
		/**
		 * 无标题，无内容
		 */
		if (!hasTitle && !hasContent) {
			// With neither title nor content, the title view gets fixed placeholder text, so the
			// dialog is never blank.
			titleView.setText("\ufffd\ufffd\u02be");
			titleView.setVisibility(View.VISIBLE);
		}

		/**
		 * 按钮
		 */
		if (!hasPositive && !hasNegative) {
			// With no button supplied, the positive button is shown alone with fixed default text
			// and a listener that only dismisses, so the dialog can still be closed.
			positiveButton.setText("\u0237\ufffd\ufffd");
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		// Two buttons get side-specific backgrounds plus the divider line between them; a single
		// button of either kind uses the single-button background.
		if (hasPositive && hasNegative) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
			lineView.setVisibility(View.VISIBLE);
		}
		if (hasPositive && !hasNegative) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
		if (!hasPositive && hasNegative) {
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
	}

	/**
	 * Inflates the layout and hides every optional view. It must run before any setter, since the
	 * setters dereference these views.
	 */
	public AlertDialogHelper build() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);

		// 获取自定义Dialog布局中的控件
		backgroundLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		titleView = (TextView) view.findViewById(R.id.txt_title);
		titleView.setVisibility(View.GONE);
		messageView = (TextView) view.findViewById(R.id.txt_msg);
		messageView.setVisibility(View.GONE);
		linkView = (TextView) view.findViewById(R.id.txt_link);
		linkView.setVisibility(View.GONE);
		// 让夹带超链接的textview可以对文本链接进行点击
		linkView.setMovementMethod(LinkMovementMethod.getInstance());
		negativeButton = (Button) view.findViewById(R.id.btn_neg);
		negativeButton.setVisibility(View.GONE);
		positiveButton = (Button) view.findViewById(R.id.btn_pos);
		positiveButton.setVisibility(View.GONE);
		lineView = (ImageView) view.findViewById(R.id.img_line);
		lineView.setVisibility(View.GONE);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		// The inflated view becomes the dialog's whole content, shown with the custom style.
		dialog.setContentView(view);

		return this;
	}

	/**
	 * 设置超链接文本内容
	 */
	public AlertDialogHelper setLinkText(Spanned linkSpanned) {
		hasContent = true;
		// Only an empty, non-null Spanned is swapped for fixed placeholder text; any other value,
		// null included, goes straight to the view.
		if (linkSpanned != null && linkSpanned.length() == 0) {
			linkView.setText("\ufffd\ufffd\ufffd\ufffd");
		} else {
			linkView.setText(linkSpanned);
		}
		return this;
	}
	
	/**
	 * 设置对话框的标题
	 */
	public AlertDialogHelper setTitle(String title) {
		hasTitle = true;
		// An empty title is replaced with fixed placeholder text; null falls through to
		// setText(null), because "".equals(null) is false.
		if ("".equals(title)) {
			titleView.setText("\ufffd\ufffd\ufffd\ufffd");
		} else {
			titleView.setText(title);
		}
		return this;
	}

	public AlertDialogHelper setPositiveButton(String text,final View.OnClickListener listener) {
		hasPositive = true;
		// An empty label becomes fixed default text, the same text used when no button is set at
		// all.
		if ("".equals(text)) {
			positiveButton.setText("\u0237\ufffd\ufffd");
		} else {
			positiveButton.setText(text);
		}

		// The wrapper runs the caller's listener first and then dismisses, so every click closes
		// the dialog; the listener must be non-null.
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});

		return this;
	}
	
	public AlertDialogHelper setMessage(String text) {
		hasContent = true;
		// As with the title, an empty message becomes placeholder text while null passes through.
		if ("".equals(text)) {
			messageView.setText("\ufffd\ufffd\ufffd\ufffd");
		} else {
			messageView.setText(text);
		}
		return this;
	}
	
	public void show() {
		// Flags are turned into visibility here, so every setter has to run before show().
		applyViews();
		dialog.show();
	}
}
