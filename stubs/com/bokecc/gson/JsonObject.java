// Stand-in for the CC live SDK's repackaged Gson JsonObject (com.bokecc.gson).
package com.bokecc.gson;

public class JsonObject extends JsonElement {

    public JsonObject(com.google.gson.JsonElement tree) {
        super(tree);
    }
}
