package com.android.icredit.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** Tests only: orders bought before, put into the running stub server, which itself never pays an order. */
public final class Paid {
    private Paid() {
    }

    public static void orders(String json) {
        for (JsonElement order : new JsonParser().parse(json).getAsJsonArray()) {
            StubServer.orders.add(order.getAsJsonObject());
        }
    }
}
