/*
 * A bottom popup shows a question above an editable answer field, counts the typed characters, and
 * passes the text to a listener when save is tapped. setData can run before or after the layout is
 * inflated. It always stores the two strings, and initPopupContent copies them into the views once
 * they are bound. A text watcher keeps the save button's clickability and background in step with
 * whether the field is empty.
 */
package com.ixvafen.lawtest.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.utils.StringUtil;

public class HuidaPopup extends BottomPopupView {
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_tongji)
    TextView tvTongji;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * onBindClick calls this without checking it, so it must be set before the user can tap save.
     */
    HuidaClickListener huidaClickListener;
    String question;
    String answer;

    public void setHuidaClickListener(HuidaClickListener huidaClickListener) {
        this.huidaClickListener = huidaClickListener;
    }

    public HuidaPopup(Context context) {
        super(context);
    }


    public void setData(String question, String answer) {
        this.question = question;
        this.answer = answer;
        // Views are only bound once the popup content has been created
        if (tvQuestion != null) {
            tvQuestion.setText(question);
            etContent.setText(answer);
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binding must come before the setText calls below, because the @BindView fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        tvQuestion.setText(question);
        etContent.setText(answer);
        KeyboardUtils.showSoftInput(etContent);
        // The watcher is added after the field is prefilled. The initial answer therefore does not
        // update the counter or the save button until the user edits the text.
        etContent.addTextChangedListener(new MyTextWatcher());
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_huida;
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = etContent.getText().toString();
            if (StringUtil.isEmpty(text)) {
                tvSave.setClickable(false);
                tvSave.setBackground(getContext().getResources().getDrawable(R.drawable.radius_solid_gray30));
            } else {
                tvSave.setClickable(true);
                tvSave.setBackground(getContext().getResources().getDrawable(R.drawable.radius_solid_theme30));
            }

            // The count is String.length(), the number of UTF-16 chars. For example, "abc" shows
            // 已输入3字 and an empty field shows 已输入0字.
            tvTongji.setText("已输入" + text.length() + "字");
        }
    }

    @OnClick({R.id.tv_save})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                String content = etContent.getText().toString();
                // The listener gets the raw field text, with no trimming, before the popup closes.
                huidaClickListener.huida(content);
                dismiss();

                break;
        }
    }

    public interface HuidaClickListener {
        void huida(String content);
    }
}
