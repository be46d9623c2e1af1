// Stand-in for the CC live SDK's repackaged Gson builder (com.bokecc.gson): builds a plain Gson.
package com.bokecc.gson;

import com.google.gson.Gson;

public class GsonBuilder {

    public Gson create() {
        return new Gson();
    }
}
