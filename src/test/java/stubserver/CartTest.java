package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

public class CartTest {
    @Test
    public void addAndRemoveChangeTheCount() throws Exception {
        StubClient c = new StubClient(StubServer.startDefault());
        JsonObject anonymous = c.post("apis/shopping/getShoppingCartCount");
        assertFalse(anonymous.get("Result").getAsBoolean());
        assertEquals("U_NOT_LOGIN", anonymous.get("MSG_CODE").getAsString());

        c.login("13800000002", "abc123");
        int before = c.post("apis/shopping/getShoppingCartCount").get("Data").getAsInt();
        JsonObject added = c.post("apis/shopping/addToShoppingCart", "goodsid", "2");
        assertTrue(added.get("Result").getAsBoolean());
        assertEquals(before + 1, c.post("apis/shopping/getShoppingCartCount").get("Data").getAsInt());

        String lineId = null;
        for (JsonElement shop : c.post("apis/shopping/getShoppingCarts", "saleOfficeCode", "").getAsJsonArray("Data")) {
            for (JsonElement g : shop.getAsJsonObject().getAsJsonArray("GOODS_LIST")) {
                if (g.getAsJsonObject().get("ITEM_ID").getAsInt() == 2) lineId = g.getAsJsonObject().get("ID").getAsString();
            }
        }
        assertEquals(added.get("Data").getAsString(), lineId);

        assertTrue(c.post("apis/shopping/removefromShoppingCart", "removeid", lineId).get("Result").getAsBoolean());
        assertEquals(before, c.post("apis/shopping/getShoppingCartCount").get("Data").getAsInt());
        JsonArray again = c.post("apis/shopping/getShoppingCarts", "saleOfficeCode", "").getAsJsonArray("Data");
        assertFalse(again.toString().contains("\"ITEM_ID\":2,"));
    }
}
