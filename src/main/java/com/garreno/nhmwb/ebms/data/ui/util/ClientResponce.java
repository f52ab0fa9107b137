/*
 * Callback through which a finished request hands back its result.
 */
package com.garreno.nhmwb.ebms.data.ui.util;

public interface ClientResponce {
    public void onResponseReceived(Object result);
}
