/*
 * Shows the saved pixel arts in a one-column list and keeps that list and the title count current.
 * initData sets the loading state, asks mainViewModel for the list and starts ad loading;
 * initListener wires the fab and observers that react to the list, new-art and deletion states.
 * Between onStart and onStop the activity is subscribed to EventBus, so a posted PixelRefreshEvent
 * updates one adapter item and may show an interstitial. The options menu opens the about dialog,
 * the store page or the privacy policy.
 */
package com.velreza.pixelart.pages.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.velreza.pixelart.R
import com.velreza.pixelart.event.PixelRefreshEvent
import app.pixelart.files.mainLayerPath
import util.DimenUtils
import app.draw.model.PixelCacheViewModel
import app.dialogs.NewCanvasClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.pixel.PixelArtAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import registry.ModuleRegistry
import modules.IMain
import base.BaseActivity
import databinding.ActivityMainBinding
import app.pixelart.data.PixelArtWrap

class MainActivity : BaseActivity<ActivityMainBinding>() {

  private val mainViewModel: MainViewModel by viewModels()

  private val pixelCacheViewModel: PixelCacheViewModel by viewModels()

  /**
   * Built on first access, which initView makes when it attaches the list; updateTitle reads its
   * count, so both share this one instance.
   */
  val adapter by lazy { PixelArtAdapter(ItemActionHandler(this)) }

  /**
   * Stays null until loadAd reaches its last steps, so an event arriving earlier updates the list
   * but shows no interstitial.
   */
  var interstitialAd: abroad.InterstitialAd? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

  }

  override fun createBinding() =
          ActivityMainBinding.bind(layoutInflater.inflate(R.layout.activity_main, null, false))

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // Inflate the menu; this adds items to the action bar if it is present.
    menuInflater.inflate(R.menu.menu_main, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Handle action bar item clicks here.
    val id = item.itemId

    if (id == R.id.action_about) {
      AlertDialog.Builder(this@MainActivity)
              .setMessage(getString(R.string.pixel_version) + AppUtils.getAppVersionName())
              .show()
    } else if (id == R.id.action_comment) {
      val appPackageName = Utils.getApp().packageName
      try {
        // The market scheme needs a store app to handle it; without one startActivity throws
        // ActivityNotFoundException, which is caught and only logged.
        val appIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName"))
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(appIntent)
      } catch (anfe: ActivityNotFoundException) {
        anfe.printStackTrace()
      }
    } else if (id == R.id.action_privacy_policy) {
      // The registry callback runs before the browser opens; this branch has no catch, unlike the
      // store branch.
      ModuleRegistry.get<IMain>().onPrivacyPolicyClick()
      val policyUrl = "http://pixeldoc.example/privacy-policy/en/"
      val uri = Uri.parse(policyUrl)
      val intent = Intent(Intent.ACTION_VIEW, uri)
      startActivity(intent)
    }

    // Returns true for every id, matched or not, so no click goes on to the default handling.
    return true
  }

  override fun onStart() {
    super.onStart()
    // Registering here and unregistering in onStop limits delivery to the started state; sticky
    // events posted meanwhile arrive on the next onStart.
    EventBus.getDefault().register(this)
  }


  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }


  /**
   * Called when a PixelRefreshEvent is posted.
   */
  @Subscribe(
          threadMode = ThreadMode.MAIN,
          sticky = true
  )
  /**
   * Sticky subscription: registering in onStart delivers the latest posted event at once, so a
   * refresh posted while this screen was stopped still reaches it; it is then removed.
   */
  fun onMessageEvent(event: PixelRefreshEvent) {
    // Handled once: a later onStart must not re-add an art deleted meanwhile.
    EventBus.getDefault().removeStickyEvent(event)
    // Tied to the activity lifecycle, so the update is cancelled if the activity is destroyed
    // while the path lookup runs.
    lifecycleScope.launch {
      // 在IO线程获取主图层路径
      val mainLayerPath = withContext(Dispatchers.IO) {
        // The path lookup runs off the main thread; the adapter update after it runs back on the
        // main thread.
        event.pixelArt.mainLayerPath()
      }
      // 替换对应数据
      adapter.updateItem(PixelArtWrap(event.pixelArt, mainLayerPath))
      // 插屏广告就绪时展示
      if (interstitialAd?.isReady() == true) {
        interstitialAd?.show(this@MainActivity)
      }
    }

  }

  override fun initData() {
    val loadingView = binding.loadingStatus.root
    loadingView.visibility = View.VISIBLE
    val fab = binding.fab
    fab.visibility = View.GONE

    // The loading view is shown and the fab hidden before the request, so that state is in place
    // when the list arrives through the pixelArtList observer.
    mainViewModel.initPixelList()

    // 加载广告
    lifecycleScope.launch {
        loadAd()
    }
  }

  override fun initListener() {
    binding.fab.setOnClickListener(NewCanvasClickListener(this@MainActivity))

    mainViewModel.run {
      // Observing with the activity as owner delivers changes only while it is active and drops
      // the observer when it is destroyed.
      pixelArtList.observe(
              this@MainActivity,
              PixelListObserver(this@MainActivity)
      )
    }

    pixelCacheViewModel.run {
      newPixelArtState.observe(
              this@MainActivity,
              NewPixelArtObserver(this@MainActivity)
      )
      deletedState.observe(
              this@MainActivity,
              app.drawing.PixelObserver(this@MainActivity, 1)
      )
    }


  }

  /** The view model the dialogs create and delete arts through. */
  fun getViewModel(): PixelCacheViewModel = pixelCacheViewModel

  /** Called whenever the list changed: the title shows how many arts there are. */
  fun updateEmptyView() {
    updateTitle()
  }

  fun updateTitle() {
    // 动态更新标题
    supportActionBar?.apply {
      // 更新标题
      title = getString(R.string.app_name) + " (${adapter.getCount()}/${30})"
    }
  }

  override fun initView() {
    super.initView()
    val rvList = binding.rvList
    // A span count of 1 gives a single column, with 4 dp of spacing added by the decoration.
    rvList.layoutManager = GridLayoutManager(this@MainActivity, 1)
    rvList.addItemDecoration(decoration.SpaceItemDecoration(DimenUtils.dpToIntPx(4)))
    rvList.adapter = adapter
  }

  private suspend fun loadAd() {
    ModuleRegistry.get<IMain>().init(this@MainActivity)
    // Waits half a second after the module init before loading the banner.
    delay(500)
    // 避免重复添加视图
    if (binding.flAdContainer.childCount == 0) {
      ModuleRegistry.get<IMain>().getBannerAd()
              .load(this@MainActivity,
                      binding.flAdContainer)
    }
    // Each call replaces the field with a new interstitial and starts loading it; onMessageEvent
    // shows it once it reports ready.
    interstitialAd = ModuleRegistry.get<IMain>().getInterstitialAd()
    interstitialAd?.load(this@MainActivity)
  }

  companion object {

    const val DEFAULT_INDEX = 0

  }

}
