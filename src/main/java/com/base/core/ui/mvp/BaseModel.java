package com.base.core.ui.mvp;

/**
 * Model side of the optional MVP set-up of BaseActivity/BaseFragment.
 */
public class BaseModel {
}
