/*
 * Shows a toolbar screen whose only content is the text from an AboutBean. On setup the activity
 * registers itself with ActivityUtil and asks AboutPresenter to load the data. The presenter
 * answers through the EntityView callback model, which writes data.content into tv_content.
 */
package com.ixvafen.lawtest.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.AboutBean;
import com.ixvafen.lawtest.presenter.AboutPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.view.EntityView;

public class AboutActivity extends ToolBarActivity<AboutPresenter> implements EntityView<AboutBean> {

    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_about;
    }

    @Override
    protected String provideTitle() {
        return "关于我们";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // Starts loading only after the base setup has run; the result comes back later through
        // model rather than as a return value.
        presenter.about(rootView);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(AboutBean data) {
        // Only the content field of the bean is displayed; any other fields it carries are ignored
        // here.
        TextUtil.setText(tv_content,data.content);
    }
}
