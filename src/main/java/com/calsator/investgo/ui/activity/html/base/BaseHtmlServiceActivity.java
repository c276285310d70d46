package com.calsator.investgo.ui.activity.html.base;

/**
 * Base of the government-service web pages; the page and its title bar are those of
 * BaseHtmlActivity, bound through BaseHtmlServiceActivity_ViewBinding.
 */
public abstract class BaseHtmlServiceActivity extends BaseHtmlActivity {
}
