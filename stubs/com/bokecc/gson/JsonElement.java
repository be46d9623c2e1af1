// Stand-in for the CC live SDK's repackaged Gson JsonElement (com.bokecc.gson): a parsed JSON tree that prints as JSON.
package com.bokecc.gson;

public class JsonElement {

    private final com.google.gson.JsonElement tree;

    public JsonElement(com.google.gson.JsonElement tree) {
        this.tree = tree;
    }

    @Override
    public String toString() {
        return String.valueOf(tree);
    }
}
