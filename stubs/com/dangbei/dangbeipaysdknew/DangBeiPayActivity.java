/*
 * Stand-in for the Dangbei pay SDK's DangBeiPayActivity (a TV store's billing service that can't
 * be had): no payment can be taken here, so it closes at once with the result "back" = 0 (not
 * paid) and the order number it was given as "Out_trade_no".
 */
package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DangBeiPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("back", 0);
        data.putExtra("Out_trade_no", getIntent().getStringExtra("order"));
        setResult(RESULT_OK, data);
        finish();
    }
}
