package com.calsator.investgo.ui.activity.html.base;

/**
 * Base for news web pages; the page and its title bar are those of BaseHtmlActivity, bound
 * through BaseNewsHtmlActivity_ViewBinding.
 */
public abstract class BaseNewsHtmlActivity extends BaseHtmlActivity {
}
