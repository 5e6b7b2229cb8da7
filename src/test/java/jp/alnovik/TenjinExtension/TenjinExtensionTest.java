/*
 * Tests the extension through AirRuntime by reading what it logs. Each record it sends appears
 * under the TenjinSDK tag, and sent() returns those lines. Every test except the first begins with
 * setup(), which is needed before anything is recorded. The tests cover the app store type, opting
 * out and in (directly or from stored consent strings), the payloads of connect, purchase and
 * event calls, and that dispose discards the setup.
 */
package jp.alnovik.TenjinExtension;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import jp.alnovik.AirRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TenjinExtensionTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with a freshly
     * initialized extension and its own context.
     */
    private final AirRuntime air = new AirRuntime(new TenjinExtension());

    private static List<String> sent() {
        return AirRuntime.logs("TenjinSDK");
    }

    private void setup() throws Exception {
        // Passes the API key that the recording calls below require.
        air.call("GLGTenjinSetup", "api-key");
    }

    @Test
    public void callsBeforeSetupFailAndAreLogged() throws Exception {
        air.call("GLGTenjinConnect");
        air.call("GLGTenjinEventWithValue", "early");
        assertEquals(emptyList(), sent());
        // Each call made before setup logs the same key-required line under the extension's own
        // tag, so two calls give two lines.
        assertEquals(2, AirRuntime.logs("jp.alnovik.TenjinExtension").stream()
                .filter(line -> line.endsWith("A Tenjin API key is required.")).count());
        setup();
        air.call("GLGTenjinConnect");
        // When no app store type has been set, records carry app_store=unspecified.
        assertEquals(asList("connect, app_store=unspecified"), sent());
    }

    @Test
    public void appStoreTypeIsCarriedByTheNextRecords() throws Exception {
        setup();
        // The match is exact: GooglePlay with capital letters is not googleplay, so its record
        // carries app_store=other.
        for (String store : asList("googleplay", "amazon", "unspecified", "GooglePlay")) {
            air.call("GLGTenjinSetAppStoreType", store);
            air.call("GLGTenjinConnect");
        }
        assertEquals(asList("connect, app_store=googleplay", "connect, app_store=amazon",
                "connect, app_store=unspecified", "connect, app_store=other"), sent());
    }

    @Test
    public void nothingIsSentWhileOptedOut() throws Exception {
        setup();
        air.call("GLGTenjinOptOut");
        air.call("GLGTenjinConnect");
        // While opted out, connect records nothing; after opting back in, the next connect sends
        // one record.
        assertEquals(emptyList(), sent());
        air.call("GLGTenjinOptIn");
        air.call("GLGTenjinConnect");
        assertEquals(1, sent().size());
    }

    @Test
    public void optInOutUsingCmpFollowsTheStoredConsent() throws Exception {
        setup();
        // With no consent data stored, the call returns true.
        assertTrue(air.call("GLGTenjinOptInOutUsingCMP").getAsBool());
        PreferenceManager.getDefaultSharedPreferences(air.activity).edit()
                .putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "0111").commit();
        assertFalse(air.call("GLGTenjinOptInOutUsingCMP").getAsBool());
        air.call("GLGTenjinConnect");
        assertEquals(emptyList(), sent());
        PreferenceManager.getDefaultSharedPreferences(air.activity).edit()
                .putString("IABTCF_PurposeConsents", "1000").commit();
        assertTrue(air.call("GLGTenjinOptInOutUsingCMP").getAsBool());
        air.call("GLGTenjinConnect");
        assertEquals(1, sent().size());
    }

    @Test
    public void connectSendsOneRecord() throws Exception {
        setup();
        air.call("GLGTenjinSetAppStoreType", "googleplay");
        air.call("GLGTenjinConnect");
        assertEquals(asList("connect, app_store=googleplay"), sent());
    }

    @Test
    public void transactionSendsItsFourValues() throws Exception {
        setup();
        // Quantity 2 goes in as an Integer and price 0.99 as a Double, as AirRuntime converts
        // them; all four values appear in the record, followed by the store type.
        air.call("GLGTenjinTransaction", "sku_gems", "Gem pack", 2, 0.99);
        assertEquals(asList("purchase product_id=sku_gems, product_name=Gem pack, quantity=2, price=0.99, "
                + "app_store=unspecified"), sent());
    }

    @Test
    public void eventsCarryANameAndAWholeValue() throws Exception {
        setup();
        air.call("GLGTenjinEventWithValue", "level_up");
        air.call("GLGTenjinEventWithNameAndValue", "score", "150");
        // A value that is not a whole number is not sent. The extension logs a dropped line under
        // the same tag instead, which is why that line appears in sent().
        air.call("GLGTenjinEventWithNameAndValue", "score", "1.5");
        assertEquals(asList("event name=level_up, app_store=unspecified", "event name=score, value=150, app_store=unspecified",
                "Event score dropped: its value 1.5 is not a whole number."), sent());
    }

    @Test
    public void disposeDropsTheSetup() throws Exception {
        setup();
        air.extension.dispose();
        // After dispose a new context starts without the API key, so the connect below sends
        // nothing.
        air.createContext();
        air.call("GLGTenjinConnect");
        assertEquals(emptyList(), sent());
    }
}
