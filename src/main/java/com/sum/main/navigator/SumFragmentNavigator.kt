package com.sum.main.navigator

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * 底部导航用的 FragmentNavigator，注册在导航图目的地所用的名称 "fragment" 下，取代默认的那一个
 */
@Navigator.Name("fragment")
class SumFragmentNavigator(context: Context, manager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, manager, containerId)
