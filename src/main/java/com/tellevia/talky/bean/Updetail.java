package com.tellevia.talky.bean;

/** The guide dialog's content (GuidDetail "updetail"): button text, description and link; read field by field. */
public final class Updetail {
    public String bt;
    public String des;
    public String ll;
}
