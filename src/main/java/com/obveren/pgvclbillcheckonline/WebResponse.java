package com.obveren.pgvclbillcheckonline;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the e-bill link request; xid names the consumer's e-bill page.
 */
public class WebResponse {
    @SerializedName("xid")
    String xid;

    public String getXid() {
        return xid;
    }
}
