/*
 * Hosts the bottom-tab screen. A NavHostFragment holds the screens, a custom fragment navigator
 * switches between them, and a BottomNavigationView selects the tab.
 */
package com.talvirex.smart.ui

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talvirex.smart.base.BaseDatabindActivity
import com.talvirex.smart.databinding.ActivityMainBinding
import com.talvirex.smart.utils.AppExit
import com.sum.main.navigator.SumFragmentNavigator

import app.res.NavigationIds
import app.res.WidgetIds

class MainActivity : BaseDatabindActivity<ActivityMainBinding>() {
    /**
     * 设置NavigationUI
     * * */
    override fun initData(savedInstanceState: Bundle?) {
        val navView: BottomNavigationView = binding.navView
        //获取NavigationController
        val navController: NavController = findNavController(WidgetIds.nav_host_fragment_activity_main)
        // 适配自定义 FragmentNavigator
        val navHostFragment =
            supportFragmentManager.findFragmentById(WidgetIds.nav_host_fragment_activity_main) as NavHostFragment
        // Built on the host fragment's child manager and container id, so it places fragments in
        // the same container as the NavHostFragment.
        val fragmentNavigator = SumFragmentNavigator(
            this,
            navHostFragment.childFragmentManager,
            navHostFragment.id
        )
        // Must come before setGraph, because the graph's destinations are created from the
        // provider's navigators when the graph is inflated.
        navController.navigatorProvider.addNavigator(fragmentNavigator)
        // 设置导航图
        navController.setGraph(NavigationIds.mobile_navigation)
        //绑定BottomNavigationView与NavigationController
        navView.setupWithNavController(navController)
    }

    /**
     * Does not call super, so back never pops the navigation stack; every press goes to
     * AppExit.exitApp.
     */
    override fun onBackPressed() {
        AppExit.exitApp(this)
    }
}
