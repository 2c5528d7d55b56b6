/*
 * Bottom menu bar with five buttons that swaps the fragments shown in the hosting activity's
 * R.id.container. init inflates widget_menu, looks up each button's layout, icon and label, and
 * wires click listeners. The select methods repaint every icon and label so that one looks
 * selected, then call showFragment with an index into fragments; refreshGoodsTab uses
 * switchFragment instead. currentFragment is shared by both paths and records what is visible.
 * restoreFragments adds the four fragments to the FragmentManager under tags and shows the home
 * one, and clickTab lets other code pick a button as if it were tapped.
 */
package com.meltedex.seller.ui.widget.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.fragment.GoodsFragment;
import com.meltedex.seller.ui.fragment.HomeFragment;
import com.meltedex.seller.ui.fragment.StoreFragment;
import com.meltedex.seller.ui.fragment.TabStoreFragment;
import com.torverio.config.AppConfig;

public class MainMenu extends LinearLayout {
    /**
     * Used for the fragment transactions, which cast it to MainActivity, so the view must be
     * created with a MainActivity context or the first tab switch throws ClassCastException.
     */
    private Context context;

    private RelativeLayout menuOneLayout;
    private ImageView menuOneImage;
    private TextView menuOneText;

    private RelativeLayout menuTwoLayout;
    private ImageView menuTwoImage;
    private TextView menuTwoText;

    private RelativeLayout menuMainLayout;
    private ImageView menuMainImage;
    private TextView menuMainText;

    private RelativeLayout menuThreeLayout;
    private ImageView menuThreeImage;
    private TextView menuThreeText;

    private RelativeLayout menuFourLayout;
    private ImageView menuFourImage;
    private TextView menuFourText;

    private HomeFragment homeFragment;
    private StoreFragment storeFragment;
    private GoodsFragment goodsFragment;
    private TabStoreFragment tabStoreFragment;
    /**
     * Index order is 0 home, 1 tabStore, 2 store, 3 goods; showFragment indexes into this array,
     * so the numbers passed by the select methods depend on it.
     */
    private Fragment[] fragments;
    /**
     * Fragment last made visible by showFragment or switchFragment; null before any switch and
     * after showFragment with an out-of-range index.
     */
    private Fragment currentFragment;

    public MainMenu(Context context) {
        super(context);
        init(context);
    }

    public MainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initListeners() {
        // Buttons one and two call the select methods directly; the other three use factory-made
        // listeners that receive this menu.
        menuOneLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHomeTab(v);
            }
        });

        menuTwoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStoreTab(v);
            }
        });

        menuThreeLayout.setOnClickListener(MainMenuGoodsTabClickListener.create(this));

        menuFourLayout.setOnClickListener(MainMenuTabStoreClickListener.create(this));
        menuMainLayout.setOnClickListener(MainMenuRefreshGoodsTabClickListener.create(this));
    }

    private void init(Context context) {
        this.context = context;

        // Creates the fragment objects before the layout but does not add them to the
        // FragmentManager; adding them is left to restoreFragments and switchFragment.
        initFragments();

        // Passing this as root attaches the inflated layout to the menu, so the lookups below
        // search inside it.
        View view = inflate(context, R.layout.widget_menu, this);
        setOrientation(VERTICAL);

        menuOneLayout = (RelativeLayout) view.findViewById(R.id.menu_one);
        menuOneImage = (ImageView) view.findViewById(R.id.img_menu_one);
        menuOneText = (TextView) view.findViewById(R.id.tv_menu_one);

        menuTwoLayout = (RelativeLayout) view.findViewById(R.id.menu_two);
        menuTwoImage = (ImageView) view.findViewById(R.id.img_menu_two);
        menuTwoText = (TextView) view.findViewById(R.id.tv_menu_two);

        menuMainLayout = (RelativeLayout) view.findViewById(R.id.menu_main);
        menuMainImage = (ImageView) view.findViewById(R.id.img_menu_main);
        menuMainText = (TextView) view.findViewById(R.id.tv_menu_main);

        menuThreeLayout = (RelativeLayout) view.findViewById(R.id.menu_three);
        menuThreeImage = (ImageView) view.findViewById(R.id.img_menu_three);
        menuThreeText = (TextView) view.findViewById(R.id.tv_menu_three);

        menuFourLayout = (RelativeLayout) view.findViewById(R.id.menu_four);
        menuFourImage = (ImageView) view.findViewById(R.id.img_menu_four);
        menuFourText = (TextView) view.findViewById(R.id.tv_menu_four);

        // Must follow the lookups, since it sets listeners on the layouts found above.
        initListeners();
    }

    private void switchFragment(Fragment from, Fragment to) {
        // Does nothing when to is already the visible fragment, so a repeated tap commits no
        // transaction.
        if (currentFragment != to) {
            FragmentManager fm = ((MainActivity) context).getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The isAdded check matters because adding a fragment that is already added throws.
            // commitAllowingStateLoss lets the commit run even after the activity has saved its
            // state, at the cost that the change can be lost on restore.
            if (!to.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                transaction.hide(from).add(R.id.container, to).commitAllowingStateLoss();
            } else {
                // 隐藏当前的fragment，显示下一个
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
            currentFragment = to;
        }
    }

    private void initFragments() {
        // Each call makes new instances and overwrites the fields and the array, dropping the
        // previous set; restoreFragments relies on this.
        homeFragment = new HomeFragment();
        storeFragment = new StoreFragment();
        goodsFragment = new GoodsFragment();
        tabStoreFragment = new TabStoreFragment();

        fragments = new Fragment[4];
        fragments[0] = homeFragment;
        fragments[1] = tabStoreFragment;
        fragments[2] = storeFragment;
        fragments[3] = goodsFragment;
    }

    /**
     * Shows only the fragment at pos and hides the others, the one the centre button switched to
     * included, in one transaction. A pos outside 0..3 hides all of them. The shown fragment
     * becomes currentFragment.
     */
    private void showFragment(int pos) {
        FragmentManager fm = ((MainActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding the current one first matters when it is not in fragments, because the loop below
        // would miss it.
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        currentFragment = pos >= 0 && pos < fragments.length ? fragments[pos] : null;
        Fragment f;
        // Example: pos 2 shows storeFragment and hides home, tabStore and goods, all committed
        // together below.
        for (int i = 0; i < fragments.length; i++) {
            f = fragments[i];
            // 显示需要显示的，隐藏不需要显示的
            if (pos == i) {
                ft.show(f);
            } else {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Highlights button four and shows fragments[1], the tabStore fragment; unlike the other
     * select methods, it sets both circle icons to circle_pre.
     */
    final void selectTabStore(View view) {
        menuOneImage.setImageResource(R.drawable.home);
        menuTwoImage.setImageResource(R.drawable.store);
        menuThreeImage.setImageResource(R.drawable.me);
        menuFourImage.setImageResource(R.drawable.circle_pre);
        menuMainImage.setImageResource(R.drawable.circle_pre);
        menuOneText.setTextColor(AppConfig.textColorNormal);
        menuTwoText.setTextColor(AppConfig.textColorNormal);
        menuThreeText.setTextColor(AppConfig.textColorNormal);
        menuFourText.setTextColor(AppConfig.textColorSelected);
        menuMainText.setTextColor(AppConfig.textColorNormal);

        showFragment(1);
    }

    /**
     * Highlights button three and shows fragments[3], the goods fragment held in the array.
     */
    final void selectGoodsTab(View view) {
        menuOneImage.setImageResource(R.drawable.home);
        menuTwoImage.setImageResource(R.drawable.store);
        menuThreeImage.setImageResource(R.drawable.me_pre);
        menuFourImage.setImageResource(R.drawable.circle);
        menuMainImage.setImageResource(R.drawable.circle);
        menuOneText.setTextColor(AppConfig.textColorNormal);
        menuTwoText.setTextColor(AppConfig.textColorNormal);
        menuThreeText.setTextColor(AppConfig.textColorSelected);
        menuFourText.setTextColor(AppConfig.textColorNormal);
        menuMainText.setTextColor(AppConfig.textColorNormal);

        showFragment(3);
    }

    /**
     * Switches to a new GoodsFragment from GoodsFragment.newInstance. It replaces the field but
     * not fragments[3].
     */
    final void refreshGoodsTab(View view) {
        // Highlights the centre button's label, while button three keeps its me_pre icon as in
        // selectGoodsTab.
        menuOneImage.setImageResource(R.drawable.home);
        menuTwoImage.setImageResource(R.drawable.store);
        menuThreeImage.setImageResource(R.drawable.me_pre);
        menuFourImage.setImageResource(R.drawable.circle);
        menuMainImage.setImageResource(R.drawable.circle);
        menuOneText.setTextColor(AppConfig.textColorNormal);
        menuTwoText.setTextColor(AppConfig.textColorNormal);
        menuThreeText.setTextColor(AppConfig.textColorNormal);
        menuFourText.setTextColor(AppConfig.textColorNormal);
        menuMainText.setTextColor(AppConfig.textColorSelected);

        goodsFragment = GoodsFragment.newInstance();
        // Goes through switchFragment, not showFragment, so the new fragment is added to the
        // container if needed and becomes currentFragment.
        switchFragment(currentFragment, goodsFragment);
    }

    /**
     * Highlights button two and shows fragments[2], the store fragment.
     */
    final void selectStoreTab(View view) {
        menuOneImage.setImageResource(R.drawable.home);
        menuTwoImage.setImageResource(R.drawable.store_pre);
        menuThreeImage.setImageResource(R.drawable.me);
        menuFourImage.setImageResource(R.drawable.circle);
        menuMainImage.setImageResource(R.drawable.circle);
        menuOneText.setTextColor(AppConfig.textColorNormal);
        menuTwoText.setTextColor(AppConfig.textColorSelected);
        menuThreeText.setTextColor(AppConfig.textColorNormal);
        menuFourText.setTextColor(AppConfig.textColorNormal);
        menuMainText.setTextColor(AppConfig.textColorNormal);

        showFragment(2);
    }

    /**
     * Highlights button one and shows fragments[0], the home fragment.
     */
    final void selectHomeTab(View view) {
        menuOneImage.setImageResource(R.drawable.home_pre);
        menuTwoImage.setImageResource(R.drawable.store);
        menuThreeImage.setImageResource(R.drawable.me);
        menuFourImage.setImageResource(R.drawable.circle);
        menuMainImage.setImageResource(R.drawable.circle);
        menuOneText.setTextColor(AppConfig.textColorSelected);
        menuTwoText.setTextColor(AppConfig.textColorNormal);
        menuThreeText.setTextColor(AppConfig.textColorNormal);
        menuFourText.setTextColor(AppConfig.textColorNormal);
        menuMainText.setTextColor(AppConfig.textColorNormal);

        showFragment(0);
    }

    /**
     * performClick runs the button's own listener, so a programmatic pick repaints and switches
     * exactly as a tap would. Ids map as 0 one, 1 two, 2 centre, 3 three, 4 four; any other id
     * does nothing.
     */
    public void clickTab(int actionId) {
        switch (actionId) {
            case 0:
                menuOneLayout.performClick();
                break;
            case 1:
                menuTwoLayout.performClick();
                break;
            case 2:
                menuMainLayout.performClick();
                break;
            case 3:
                menuThreeLayout.performClick();
                break;
            case 4:
                menuFourLayout.performClick();
                break;
        }
    }

    /**
     * Recreates the four fragments and adds all of them at once, after removing the ones an
     * earlier call added under the same "tab_" tags.
     */
    public void restoreFragments(Bundle savedInstanceState) {
        // Replaces the fields with new instances, so every later switch uses the fragments added
        // below.
        initFragments();
        FragmentManager fm = ((MainActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = fragments[i];
            // Tags tab_0 to tab_3 follow the array index; removing the old tagged fragment in the
            // same transaction keeps one fragment per tag.
            Fragment old = fm.findFragmentByTag("tab_" + i);
            if (old != null) {
                ft.remove(old);
            }
            ft.add(R.id.container, f, "tab_" + i);
        }
        ft.commitAllowingStateLoss();
        // A second transaction that hides the other three and sets currentFragment to the home
        // fragment.
        showFragment(0);
    }
}
