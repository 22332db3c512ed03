package com.elnovik.corporate.PratinidhiTesting;
