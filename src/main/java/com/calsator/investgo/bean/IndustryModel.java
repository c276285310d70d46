/*
 * Empty kept class with no fields or methods, so an instance carries no data.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

@Keep
public class IndustryModel {
}
