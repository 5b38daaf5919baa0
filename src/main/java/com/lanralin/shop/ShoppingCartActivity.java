/*
 * Shows the shopping cart fragment inside this activity's container. onCreate reuses the fragment
 * that onSaveInstanceState saved when the activity is recreated, and otherwise creates a new one.
 * It then passes the fragment the intent's shopping_cart extra and puts it in the container.
 */
package com.lanralin.shop;

import android.os.Bundle;

import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.module.MyShoppingCart;

public class ShoppingCartActivity extends WYJBaseActivity {

    private MyShoppingCart mMyShoppingCartFg;
    private String shoppingType;/**一级页面进入购物车**/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_cart_activity);
        setStatusBar();
        // Looks the fragment up under the same key that onSaveInstanceState writes.
        if (savedInstanceState != null) {//恢复Bundle数据
            mMyShoppingCartFg = (MyShoppingCart) getSupportFragmentManager().getFragment(savedInstanceState, "MyShoppingCart");
        } else {
            mMyShoppingCartFg = MyShoppingCart.newInstance();
        }
        shoppingType = getIntent().getStringExtra("shopping_cart");

        Bundle bundle = new Bundle();
        // The key is already lowercase, so toLowerCase leaves it unchanged and the value is stored
        // under shopping_cart_fg.
        bundle.putString("shopping_cart_fg".toLowerCase(), shoppingType);
        mMyShoppingCartFg.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fg_shopping_cart, mMyShoppingCartFg).commit();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        getSupportFragmentManager().putFragment(outState, "MyShoppingCart", mMyShoppingCartFg);
    }


}
