/*
 * Holds the bottom tab bar's configuration as parallel arrays indexed by tab position 0 to 3. For
 * each tab it lists the view ids of the icon, label and clickable layout, the selected and
 * unselected icon drawables in a normal and a festival set, the tab title and the page fragment.
 * Callers can fill images, texts and linears with the views they look up through the matching id
 * arrays. Each UIConfig builds its own four tab fragments and seven child fragments when it is
 * constructed, so separate instances never share fragment objects.
 */
package com.fennotec.pontexlife.ui;

import androidx.fragment.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.fragment.CommunityFragment;
import com.fennotec.pontexlife.ui.aty.fragment.DeginHome;
import com.fennotec.pontexlife.ui.aty.fragment.IntegrationFragment;
import com.fennotec.pontexlife.ui.aty.fragment.NewMineFragment;
import com.fennotec.pontexlife.ui.aty.newactiviesfragment.ChildsFragment;

public class UIConfig {
    public static UIConfig instance;
    /**
     * Sets the size of the three view arrays when each instance is built. It matches the four
     * entries in every id and drawable array, so changing it alone would leave the arrays out of
     * step.
     */
    public static int viewNum = 4;
    public ImageView[] images = new ImageView[viewNum];
    public TextView[] texts = new TextView[viewNum];
    public LinearLayout[] linears = new LinearLayout[viewNum];

    public int[] images_id = new int[]{
            R.id.messageImg, R.id.contactsImg, R.id.communityImg, R.id.settingImg,
    };
    public int[] texts_id = new int[]{
            R.id.messageText, R.id.contactsText, R.id.communityText, R.id.settingText,
    };

    //点击控件响应
    public int[] linears_id = new int[]{
            R.id.messageLayout, R.id.contactsLayout, R.id.communityLayout, R.id.settingLayout
    };

    //底部tab被选中的图片id
    public int[] images_selected = new int[]{
            R.drawable.ico_home_on, R.drawable.ico_life_on, R.drawable.ico_comunity_on,
            R.drawable.ico_my_on,
    };

    //新春活动tab被选中的图片id
    public int[] images_selected_new_spring = new int[]{
            R.drawable.ico_home_on_new_spring, R.drawable.ico_life_on_new_spring, R.drawable.ico_comunity_on_new_spring,
            R.drawable.ico_my_on_new_spring,
    };

    //底部tab未被选中的图片id
    public int[] images_unselected = new int[]{
            R.drawable.ico_home, R.drawable.ico_life,
            R.drawable.ico_comunity, R.drawable.ico_my
    };

    //新春活动tab未被选中的图片id
    public int[] images_unselected_new_spring = new int[]{
            R.drawable.ico_home_new_spring, R.drawable.ico_life_new_spring,
            R.drawable.ico_comunity_new_spring, R.drawable.ico_my_new_spring
    };

    public String[] tab_name = new String[]{
            "首页", "汇生活", "社区", "我的",
    };

    private DeginHome deginHome = new DeginHome();
    private IntegrationFragment integrationFragment = new IntegrationFragment();
    private BaseFragment communtiyfrg = new CommunityFragment();
    private NewMineFragment newMineFragment = new NewMineFragment();


    /**
     * Index i is the page for tab i, in the same order as tab_name and the icon arrays. The seven
     * child fragments below are built through newInstance with the keys empty, 1, 2, 4, 3, 5,
     * empty, in that order.
     */
    public BaseFragment[] fragment = new BaseFragment[]{
            deginHome, integrationFragment,
            communtiyfrg, newMineFragment,
    };

    /*汇生活的子fragment*/
    public Fragment[] newactivifrg = new Fragment[]{
            new ChildsFragment().newInstance(""),
            new ChildsFragment().newInstance("1"),
            new ChildsFragment().newInstance("2"),
            new ChildsFragment().newInstance("4"),
            new ChildsFragment().newInstance("3"),
            new ChildsFragment().newInstance("5"),
            new ChildsFragment().newInstance(""),

    };


    public static UIConfig getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // assigning a new static instance.
            synchronized (UIConfig.class) {
                if (instance == null) {
                    instance = new UIConfig();
                }
            }
        }
        return new UIConfig();
    }
}
