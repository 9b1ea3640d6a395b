/*
 * Shows the WithDrawInfo built by the previous screen for a last check. It then asks for the pay
 * password in a dialog and submits the withdrawal with the password passed through
 * Md5Helper.encode. The result arrives through onAction. Success closes the screen, code 1218
 * offers a password reset or another try, and other failures show a toast and stay on the screen.
 * onViewReady reads withDrawInfo directly, so initViews has to set it first.
 */
package com.melvenex.iFOX.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.melvenex.iFOX.ui.main.view.PasswordInputEdt;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.utils.Md5Helper;

public class WithDrawConfirmActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout aliAccountLayout;
    private TextView amountText;
    private TextView accountText;
    private TextView nameTitleText;
    private TextView nameText;
    private TextView accountTypeTitleText;
    private Button confirmButton;
    /**
     * Read once from the with_draw_info extra. It is reused for the display, for the dialog amount
     * and for the submit call.
     */
    private WithDrawInfo withDrawInfo;
    /**
     * Recreated on each showPasswordDialog call, including retries, so its listeners dismiss the
     * latest dialog.
     */
    private Dialog passwordDialog;

    @Override
    protected void initViews() {
        super.initViews();
        withDrawInfo = (WithDrawInfo) getIntent().getSerializableExtra("with_draw_info");
        // Without data there is nothing to confirm, so the header is hidden and the activity
        // finishes.
        if (withDrawInfo == null) {
            headerHidden = true;
            finish();
        }
    }

    @Override
    protected String getBarTitle() {
        return "确认提现信息";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_with_draw_confirm,
                contentLayout);
        amountText = (TextView) findViewById(R.id.exchange_amount);
        nameTitleText = (TextView) findViewById(R.id.exchange_name_title);
        nameText = (TextView) findViewById(R.id.exchange_name);
        accountTypeTitleText = (TextView) findViewById(R.id.account_type_title);
        accountText = (TextView) findViewById(R.id.exchange_account);
        aliAccountLayout = (RelativeLayout) findViewById(R.id.ali_account_layout);
        confirmButton = (Button) findViewById(R.id.exchange_confirm);
        confirmButton.setOnClickListener(this);
        accountText.setText(withDrawInfo.account_id);
        amountText.setText(com.melvenex.swapshop.library.utils.TextUtils.getFloatPrice(withDrawInfo.amount));
        // account_type 1 shows the extra account row with its title, and type 2 hides it. The name
        // row is filled for both; any other type leaves the layout's defaults.
        if (CommonUtil.equal(withDrawInfo.account_type, 1)) {
            aliAccountLayout.setVisibility(View.VISIBLE);
            accountTypeTitleText.setText("支付宝账号");
            nameTitleText.setText("姓名");
            nameText.setText(withDrawInfo.account_name);
        } else if (CommonUtil.equal(withDrawInfo.account_type, 2)){
            aliAccountLayout.setVisibility(View.GONE);
            nameTitleText.setText("姓名");
            nameText.setText(withDrawInfo.account_name);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.exchange_confirm == id) {
            showPasswordDialog();
        }
    }

    private void showPasswordDialog() {
        // Inflated against contentLayout with attachToRoot false, so layout params resolve without
        // the view being added to the screen.
        View passwordView =LayoutInflater.from(this).inflate(R.layout.layout_transfer_password, contentLayout, false);
        TextView textView = (TextView) passwordView.findViewById(R.id.password_title);
        textView.setText("提现");
        final PasswordInputEdt passwordInputEdt = (PasswordInputEdt) passwordView.findViewById(R.id.transfer_password);
        passwordInputEdt.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String password) {
                // Dismisses first, then sends the withdrawal together with the encoded password.
                passwordDialog.dismiss();
                MessageInfoManager.getInstant().userWithDraw(withDrawInfo, Md5Helper.encode(password));
            }
        });
        TextView transferTitle = (TextView) passwordView.findViewById(R.id.transfer_title);
        transferTitle.setText("提现");
        ImageView closeButton = (ImageView) passwordView.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });
        TextView amountText = (TextView) passwordView.findViewById(R.id.transfer_amount);
        amountText.setText(com.melvenex.swapshop.library.utils.TextUtils.getFloatPrice(withDrawInfo.amount));
        // A DialogTheme dialog, 270dp wide after dip2px converts it to pixels, centered, with its
        // height wrapping the content. The keyboard is requested before the dialog is shown.
        passwordDialog = new Dialog(this, R.style.DialogTheme);
        passwordDialog.setContentView(passwordView);
        Window win = passwordDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = CommonUtil.dip2px(270, this);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        passwordInputEdt.showKeybord();
        passwordDialog.show();
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.aoetech.swapshop.action.user.with.draw".equals(action)) {
            // A missing result_code reads as -1 and so takes the timeout branch.
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                IMUIHelper.showToast(this, "提现申请已提交");
                finish();
            } else if (result_code == 1218) {
                // wrong pay password: offer reset or retry
                ((UIAlertDialog) new UIAlertDialog.DividerIOSBuilder(this)
                        .setMessage("支付密码错误，请重试")
                        .setMessageTextColorResource(R.color.gray_c5)
                        .setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens AuthPhoneActivity with auth_phone_type 3. This screen is
                                // not finished, so it is still there when the user comes back.
                                Intent intent = new Intent(WithDrawConfirmActivity.this, AuthPhoneActivity.class);
                                intent.putExtra("auth_phone_type", 3);
                                startActivity(intent);
                            }
                        }).setNegativeButtonTextColorResource(R.color.dialog_color)
                        .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry builds a fresh password dialog for the same withDrawInfo.
                                showPasswordDialog();
                            }
                        }).setPositiveButtonTextColorResource(R.color.dialog_color)
                        .setMinHeight(CommonUtil.dip2px(100, this))
                        .create().setDimAmount(0.6f)).show();
            } else if (result_code < 0) {
                // Neither failure branch finishes, so the user can press confirm again.
                IMUIHelper.showToast(this, "提现" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }
}
