package v5

/** The same base activity as base.BaseActivity, under the name the Kotlin screens use. */
typealias BaseActivity<VB> = base.BaseActivity<VB>
