/*
 * Builds a modal dialog that shows an order and role summary with success and failure buttons. The
 * Builder creates the dialog and a PayDialogView up front, collects title, button texts, listeners
 * and message through chained setters, and create copies them into the view and wires the clicks.
 * The requirement link swaps this dialog for a ConfirmDialog and shows it again when that one is
 * dismissed.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * 
 * 自定义Dialog(显示订单信息及成功/失败按钮)
 * 
 */
public final class LoadingDialog2 extends Dialog
{
	public LoadingDialog2(Context context)
	{
		// The style is looked up by name at runtime; if the package has no such style,
		// getIdentifier returns 0 and the dialog uses the default theme.
		super(context, context.getResources().getIdentifier("qk_game_style_loading",
				"style", context.getPackageName()));
		
		// Only touches outside are blocked; back still cancels, which reaches any listener given
		// to setCancelListener.
		setCanceledOnTouchOutside(false);
	}

	/**
	 * Builder
	 */
	public static final class Builder
	{
		private Context context;
		private LoadingDialog2 dialog;
		private String title;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;
		private String message;

		private PayDialogView contentView;

		/**
		 * 构造方法
		 * 
		 * @param context
		 */
		public Builder(Context context)
		{
			this.context = context;
			// The dialog exists from the start so setCancelListener can attach to it before
			// create.
			dialog = new LoadingDialog2(context);
			contentView = new PayDialogView(context);
		}

		/**
		 * 设置标题
		 * 
		 * @param resId
		 */
		private Builder setTitleRes(int resId)
		{
			setTitle((String) context.getText(resId));
			return this;
		}

		/**
		 * 设置标题
		 * 
		 * @param title
		 */
		public final Builder setTitle(String title)
		{
			this.title = title;
			return this;
		}

		/**
		 * 设置成功按钮
		 * 
		 * @param resId
		 * @param positiveListener
		 */
		private Builder setPositiveRes(int resId,
				OnClickListener positiveListener)
		{
			positiveText = (String) context.getText(resId);
			this.positiveListener = positiveListener;
			
			return this;
		}

		/**
		 * 设置失败按钮
		 * 
		 * @param resId
		 * @param negativeListener
		 */
		private Builder setNegativeRes(int resId,
				OnClickListener negativeListener)
		{
			negativeText = (String) context.getText(resId);
			this.negativeListener = negativeListener;
			
			return this;
		}

		/**
		 * 设置成功按钮
		 * 
		 * @param positiveText
		 * @param positiveListener
		 */
		public final Builder setPositiveButton(String positiveText,
				OnClickListener positiveListener)
		{
			this.positiveText = positiveText;
			this.positiveListener = positiveListener;
			
			return this;
		}

		/**
		 * 设置失败按钮
		 * 
		 * @param negativeText
		 * @param negativeListener
		 */
		public final Builder setNegativeButton(String negativeText,
				OnClickListener negativeListener)
		{
			this.negativeText = negativeText;
			this.negativeListener = negativeListener;
			
			return this;
		}

		/**
		 * 设置当Cancel时的回调
		 * 
		 * @param listener
		 */
		public final Builder setCancelListener(OnCancelListener listener)
		{
			dialog.setOnCancelListener(listener);
			
			return this;
		}

		/**
		 * 根据订单和角色信息设置消息
		 * 
		 * @param orderInfo
		 * @param roleInfo
		 */
		public final Builder setOrderInfo(OrderInfo orderInfo, GameRoleInfo roleInfo)
		{
			// Joins the fields as key=value lines, goodsName first and serverName last with no
			// newline after it; both arguments must be non-null.
			StringBuilder sb = new StringBuilder();
			sb.append("goodsName=" + orderInfo.getGoodsName() + '\n');
			sb.append("goodsID=" + orderInfo.getGoodsID() + '\n');
			sb.append("count=" + orderInfo.getCount() + '\n');
			sb.append("amount=" + orderInfo.getAmount() + '\n');
			sb.append("gameRoleID=" + roleInfo.getGameRoleID() + '\n');
			sb.append("gameRoleName=" + roleInfo.getGameRoleName() + '\n');
			sb.append("gameRoleLevel=" + roleInfo.getGameRoleLevel() + '\n');
			sb.append("serverID=" + roleInfo.getServerID() + '\n');
			sb.append("serverName=" + roleInfo.getServerName());

			this.message = sb.toString();

			return this;
		}

		/**
		 * 创建Dialog对象
		 */
		public final LoadingDialog2 create()
		{
			// Title, texts and message are copied only here, so setting them after create changes
			// nothing on screen; the listeners are read from the builder at click time.
			contentView.titleView.setText(title);
			contentView.positiveButton.setText(positiveText);
			contentView.setMessage(message);
			contentView.positiveButton.setOnClickListener(
					new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							// The listener runs before dismiss and is called without a null check,
							// so a button setter must supply one before the button is tapped.
							positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						
							dialog.dismiss();

						}
					});
			
			contentView.negativeButton.setOnClickListener(
					new View.OnClickListener()
					{						
						@Override
						public void onClick(View v)
						{							
							negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
							
							dialog.dismiss();
						}
					});
			
			contentView.getRequirementView().setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					// 关闭本对话框，确认框消失后重新显示
					ConfirmDialog confirmDialog = new ConfirmDialog(new ConfirmDialogView(context)){
						@Override
						public void onDismiss()
						{
							dialog.show();
						}
					};
					// Dismiss first, then show the confirm dialog; its onDismiss override brings
					// this same dialog back with its contents unchanged.
					dialog.dismiss();
					confirmDialog.show();
				}
			});
			
			contentView.negativeButton.setText(negativeText);

			// getDialogParams fixes the content width and lets the height wrap the message.
			dialog.setContentView(contentView, contentView.getDialogParams());

			return dialog;
		}
	}
}
