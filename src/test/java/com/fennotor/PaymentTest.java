/*
 * Checks that buyGoods sends AresPlatform a PayParams built from its arguments, and that checkPay
 * reports the pay state to the game as BuyCallBack.
 */
package com.fennotor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.tools.SdkTools;

import org.junit.Test;

public class PaymentTest extends GameHarness {

    @Test
    public void purchaseReachesSdkAndPayStateReachesGame() {
        FennoTorSdk.buyGoods(600, "12", "Gold", "A bag of gold");
        // Besides the price, id, name and description passed in, PayParams gets buyNum 1, coinNum
        // 100 and a fixed extra message.
        assertEquals(asList("pay PayParams{buyNum=1, coinNum=100, extraMessage=透传信息, price=600,"
                + " productId=12, productName=Gold, productDesc=A bag of gold}"), logs("AresPlatform"));

        FennoTorSdk.checkPay();
        AresPlatform.getInstance().markPaid();
        FennoTorSdk.checkPay();
        // The first value turns from 0 to 1 once AresPlatform is marked paid; the second is the
        // product id bought.
        assertEquals(asList("BuyCallBack(0, 12)", "BuyCallBack(1, 12)"), logs("Game"));
    }

    @Test
    public void noPaymentWhenSwitchOffOrIdNotNumeric() {
        // The id is parsed as a number, so "gold" throws out of buyGoods; with pay_estimate off
        // even a numeric id sends nothing.
        assertThrows(NumberFormatException.class, () -> FennoTorSdk.buyGoods(600, "gold", "Gold", ""));
        SdkTools.setSwitch("pay_estimate", false);
        FennoTorSdk.buyGoods(600, "12", "Gold", "");
        assertTrue(logs("AresPlatform").isEmpty());
    }
}
