package com.obdenix.uubaoku.module.newmain.model;

import com.obdenix.uubaoku.module.catering.model.CateringShare;

/**
 * Share card of the server (Title, Desc, ImgUrl, Link): the same shape as CateringShare.
 */
public class TejiaShareBean extends CateringShare {
}
