package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;

/**
 * A refund or return reason offered by the server.
 */
public class Reason implements Serializable {
    public String Label;
}
