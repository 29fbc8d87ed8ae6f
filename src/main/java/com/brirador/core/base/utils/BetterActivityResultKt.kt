package com.brirador.core.base.utils
