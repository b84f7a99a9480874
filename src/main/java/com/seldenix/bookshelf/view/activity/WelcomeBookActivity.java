/*
 * Reuses the launch screen under a second name with no changes.
 */
package com.seldenix.bookshelf.view.activity;

public class WelcomeBookActivity extends WelcomeActivity {

}
