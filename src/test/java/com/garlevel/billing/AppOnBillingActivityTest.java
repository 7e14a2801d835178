package com.garlevel.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppOnBillingActivityTest {

	/** Records the billing callbacks. */
	static class Shop extends AppOnBillingActivity {
		final List<String> results = new ArrayList<String>();

		@Override
		public CatalogEntry[] initCatalog() {
			return new CatalogEntry[] { new CatalogEntry("shop.adfree", "Ad free", Managed.MANAGED),
					new CatalogEntry("shop.pack1", "Gems", Managed.UNMANAGED) };
		}

		@Override
		public void itemPurchaseSuccess(String sku) {
			results.add("paid " + sku);
		}

		@Override
		public void itemPurchaseFailed() {
			results.add("failed");
		}
	}

	@Test
	public void aPurchaseAnswersUnpaid() {
		Shop shop = Robolectric.buildActivity(Shop.class).setup().get();
		shop.doPurchase(1);
		assertEquals(List.of("failed"), shop.results);
		assertTrue(shop.getSkuPrices().isEmpty());
		assertNull(shop.getSkuPrices().get(shop.getSKUName(0)));
	}

	@Test
	public void onlyTheTestCallPays() {
		Shop shop = Robolectric.buildActivity(Shop.class).setup().get();
		shop.purchasePaidForTest(1);
		assertEquals(List.of("paid shop.pack1"), shop.results);
		assertEquals(1, shop.getSKUIndex("shop.pack1"));
	}
}
