// Site script served by the backend stand-in: hands the video the page plays to the app's bridge.
(function () {
  var videos = document.getElementsByTagName('video');
  for (var i = 0; i < videos.length; i++) {
    var src = videos[i].currentSrc || videos[i].src;
    if (src && src.indexOf('blob:') !== 0) {
      window.JSBridge.processVideo(src);
      return;
    }
  }
})();
