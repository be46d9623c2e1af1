package com.evdanix.luntan_export.constant
