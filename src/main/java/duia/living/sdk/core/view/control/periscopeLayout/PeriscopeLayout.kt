package duia.living.sdk.core.view.control.periscopeLayout

// The live animation layout's accessors name this view here; the tree has it in living_sdk.
typealias PeriscopeLayout = com.evdanix.living_sdk.living.View.PeriscopeLayout
