package com.eltevio.dgc.mvp.view;

/**
 * A screen that uploads pictures through UploadPicPresenter.
 */
public interface UploadView {
}
