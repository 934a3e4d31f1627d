/*
 * Buys in Shop by screen coordinates, and buys coin packs by SMS through Robolectric's SmsManager
 * shadow. openShop sets the player's money, then opens Shop with two frames. deliver fires the
 * sent SMS's PendingIntent back with a chosen result code, which is how the shop hears whether to
 * pay. The tests check player fields, saved preferences and, after a destroy, what a new activity
 * reads.
 */
package com.renvilor.ninja.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;

import com.renvilor.ninja.App;
import com.renvilor.ninja.NinjaTurto.GameView;
import com.renvilor.ninja.object.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private final App app = new App().toMenu();
	private final Player player = GameView.aPlayer;

	private Shop openShop(int money) {
		player.money = money;
		return (Shop) app.menu(1).frames(2).screen();
	}

	@Test
	public void aBuyRaisesTheLevelForItsPriceAndTooLittleMoneyBuysNothing() {
		openShop(60);
		// 60 − 50 leaves 10, so the heart row costs 50 at level 0. At 10, neither the next heart
		// level nor the baoveLevel row 100 px lower can be bought.
		app.tap(660, 135);
		assertEquals(1, player.heartLevel);
		assertEquals(10, player.money);
		app.tap(660, 135).tap(660, 235);
		assertEquals(1, player.heartLevel);
		assertEquals(0, player.baoveLevel);
		assertEquals(10, player.money);
		app.back().frames(30);
		assertEquals("Menu", app.screenName());
		assertEquals(1, app.view.getPreferences(0).getInt("state8", 0));
	}

	@Test
	public void aCoinPackIsSentBySmsAndPaidOnlyOnSuccess() {
		Shop shop = openShop(0);
		app.tap(680, 40).frames(15);
		assertEquals(Shop.PAY, shop.state);
		app.tap(shop.icon5k).frames(5);
		TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals(Shop.SMS_NUMBER, sms.getDestinationAddress());
		deliver(sms.getSentIntent(), SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertEquals(0, player.money);

		app.tap(shop.icon5k);
		deliver(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent(), Activity.RESULT_OK);
		assertEquals(Shop.COINS_5K, player.money);
		assertEquals(1, GameView._5k);
		assertEquals(1, app.view.getPreferences(0).getInt("5k", 0));

		app.back().frames(15);
		assertEquals(BaseScreen.RUNNING, shop.state);
		app.back().frames(30);
		assertEquals("Menu", app.screenName());
		app.controller.pause().stop().destroy();
		// Zeroing _5k first means the 1 seen after restart must be loaded by the new activity, not
		// left over from this one.
		GameView._5k = 0;
		new App();
		assertEquals(1, GameView._5k);
	}

	private void deliver(PendingIntent sent, int result) {
		Intent intent = shadowOf(sent).getSavedIntent();
		// The wrapped intent goes out as an ordered broadcast with result as its initial code, so
		// the receiver reads it through getResultCode. The frame then lets the main looper deliver
		// it.
		app.view.sendOrderedBroadcast(intent, null, null, null, result, null, null);
		app.frames(1);
	}

	@Test
	public void theQuestShortcutOpensQuests() {
		openShop(0);
		app.tap(660, 435).frames(1);
		assertEquals("scrQuest", app.screenName());
	}
}
