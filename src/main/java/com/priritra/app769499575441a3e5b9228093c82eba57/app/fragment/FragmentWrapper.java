package com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment;

import android.os.Bundle;

import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.BaseBean;

/**
 * Holds a fragment class name and its argument Bundle. The no-argument constructor leaves both
 * null.
 */
public class FragmentWrapper extends BaseBean {

  private static final long serialVersionUID = 1L;

  private Bundle bundle;
  private String className;

  public FragmentWrapper() {

  }

  public FragmentWrapper(String className, Bundle bundle) {
    super();
    this.className = className;
    this.bundle = bundle;
  }

  /**
   * @return the bundle
   */
  public Bundle getBundle() {
    return bundle;
  }

  /**
   * @return the className
   */
  public String getClassName() {
    return className;
  }

  /**
   * @param bundle
   *          the bundle to set
   */
  public void setBundle(Bundle bundle) {
    this.bundle = bundle;
  }

  /**
   * @param className
   *          the className to set
   */
  public void setClassName(String className) {
    this.className = className;
  }

}
