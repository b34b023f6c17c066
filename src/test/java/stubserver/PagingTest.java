package stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class PagingTest {
    @Test
    public void listsPageByIndexAndSize() throws Exception {
        StubClient c = new StubClient(StubServer.startDefault());
        JsonArray p1 = c.get("appapis/homeget/getmarkets?pageIndex=1&pageSize=2&along=0").getAsJsonArray("Data");
        JsonArray p2 = c.get("appapis/homeget/getmarkets?pageIndex=2&pageSize=2&along=0").getAsJsonArray("Data");
        JsonArray p3 = c.get("appapis/homeget/getmarkets?pageIndex=3&pageSize=2&along=0").getAsJsonArray("Data");
        assertEquals(2, p1.size());
        assertEquals(1, p2.size());
        assertEquals(0, p3.size());
        assertEquals("厦门石材城", p2.get(0).getAsJsonObject().get("marketName").getAsString());

        JsonObject stones = c.get("appapis/homeget/getStones?pageIndex=1&pageSize=10&along=0&color=white&type=DLS").getAsJsonObject("Data");
        assertEquals(3, stones.get("total").getAsInt());
        assertEquals(3, stones.getAsJsonArray("list").size());
        JsonObject first = stones.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("雅士白", first.get("itemName").getAsString());
        assertEquals(true, first.getAsJsonObject("windowParams").get("webUrl").getAsString().contains("itemCode=1002"));
    }
}
